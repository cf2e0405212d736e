/*
 * Round-trips formulas through ExtendedRecord. create parses text into instructions, writeTo
 * serializes them with DataWriter, and a RecordReader over a record rebuilt from those bytes gives
 * the texts back. The second formula, 10^2/70000, ends up in the record's B entries.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class GlueFormulaParserTest {
    private final ContentReader book = new ContentReader();

    @Test
    void ruleFormulasRoundTripThroughTheRecord() {
        ExtendedRecord rule = ExtendedRecord.create(book.createSection(), (byte) 1,
                "-(A1+2.5)*$B$2%>=SUM(C1:D4,\"a\"\"b\")&TRUE", "10^2/70000");
        DataWriter out = new DataWriter();
        rule.writeTo(out);
        RecordReader reader = new RecordReader(book, new ExtendedRecord(new DataReader(out.toByteArray())));
        // the hidden operator texts (">=", ":", TRUE, closing bracket) are handed back empty
        assertEquals("-(A1+2.5)*$B$2%SUM(C1D4,\"a\"\"b\"&", reader.getName());
        Instruction[] b = reader.getRecord().getEntriesB();
        // Only the numbers come back: 10, 2 and 70000 joined together, with ^ and / empty.
        assertEquals("10270000", reader.getString());
        ShortPropertyAccessor section = reader.getOrCreateSection(); // each size reads back what was set
        section.setHeight((short) 7);
        section.setWidth((short) 5);
        section.setDepth((short) 3);
        assertEquals(java.util.List.of(7, 5, 3), java.util.List.of((int) section.getHeight(), (int) section.getWidth(), (int) section.getDepth()));
        // The entries run in postfix order, 10 2 ^ 70000 /, with one class per operand and
        // operator.
        assertEquals(java.util.Arrays.asList(DoubleOperand.class, DoubleOperand.class, JoinFormatter.class,
                LongOperand.class, ArrayJoiner.class), java.util.Arrays.stream(b).map(Object::getClass).toList());
        // functions come from the built-in table
        for (String f : new String[] { "SUM(A1:B2)", "IF(A1,1,2)" }) {
            ExtendedRecord call = ExtendedRecord.create(book.createSection(), (byte) 1, f, "1");
            DataWriter w = new DataWriter();
            call.writeTo(w);
            // The colon and the closing bracket are among the hidden texts, so SUM(A1:B2) reads
            // back as SUM(A1B2.
            assertEquals(f.replace(":", "").replace(")", ""),
                    new RecordReader(book, new ExtendedRecord(new DataReader(w.toByteArray()))).getName());
        }
    }

    @Test
    void badFormulasAreRefused() {
        for (String bad : new String[] { "1+", "(1", "NOSUCHFN(1)", "A1 B2", "\"open" }) {
            // Each text fails in its own way: a trailing operator, an unclosed bracket, an unknown
            // function name, two references with only a space between them, and an unclosed
            // string.
            assertThrows(IllegalArgumentException.class, () -> InstructionParser.parse(bad, book, 0, 0), bad);
        }
    }
}
