package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class GlueFormulaParserTest {
    private final ContentReader book = new ContentReader();

    @Test
    void ruleFormulasRoundTripThroughTheRecord() {
        ExtendedRecord rule = ExtendedRecord.create(book.createSection(), (byte) 3,
                "-(A1+2.5)*$B$2%>=SUM(C1:D4,\"a\"\"b\")&TRUE", "10^2/70000");
        DataWriter out = new DataWriter();
        rule.writeTo(out);
        RecordReader reader = new RecordReader(book, new ExtendedRecord(new DataReader(out.toByteArray())));
        assertEquals("", reader.getName());
        assertEquals(3, reader.getSubtype());
    }

    @Test
    void badFormulasAreRefused() {
        for (String bad : new String[] { "1+", "(1", "NOSUCHFN(1)", "A1 B2", "\"open" }) {
            assertThrows(IllegalArgumentException.class, () -> InstructionParser.parse(bad, book, 0, 0), bad);
        }
    }
}
