/*
 * Tests that records read from bytes come back as the expected class and write back byte for byte.
 * It covers supporting-book, name and drawing records, and a settings flag. A list of records is
 * also assembled into an external book, whose names, codes, case-insensitive lookup and stopping
 * position are checked.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.RecordRoundTripPart1Test.write;
import static unnamed.RecordStreamTest.reader;
import static unnamed.RecordStreamTest.rec;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Reads and writes back the supporting-book, external-name and drawing records, and reads an external book. */
class RecordPartsTest {

    /**
     * Reads a single record and checks its class, then writes it again and requires identical
     * bytes. It returns the record so callers can check fields.
     */
    static AbstractRecord reread(Class<?> type, byte[] bytes) {
        AbstractRecord record = Tokens.read(reader(bytes));
        assertEquals(type, record.getClass());
        assertArrayEquals(bytes, write(record), type.getSimpleName());
        return record;
    }

    @Test
    void everyRecordKeepsItsBytes() {
        byte[] own = rec(430, 3, 0, 1, 4);
        // A record built from a count alone must match the bytes read from the stream.
        assertArrayEquals(own, BookRecord.create((short) 3).getBytes());
        reread(BookRecord.class, own);
        reread(BookRecord.class, rec(430, 1, 0, 2, 0, 0, 'x', 1, 0, 0, 'a'));
        SerializedRecord name = (SerializedRecord) reread(SerializedRecord.class, rec(0x23, 8, 0, 2, 0, 0, 0, 2, 0, 'a', 'b'));
        // The name is read back as "ab", and the size field holds its length 2.
        assertEquals("ab", name.getName());
        assertEquals(2, name.getSizeField());
        // a name with a formula: token size, then the tokens
        reread(SerializedRecord.class, rec(0x23, 0, 0, 1, 0, 0, 0, 1, 0, 'c', 3, 0, 0x1C, 0x17, 0));

        byte[] drawing = rec(236, 0x0F, 0, 2, 0xF0, 0, 0, 0, 0);
        // The same drawing bytes must survive three routes: wrapping the parsed group, reading
        // directly into a decoder, and cloning that decoder.
        Group group = (Group) Tokens.read(reader(drawing));
        assertArrayEquals(drawing, write(new ByteArrayDecoder(group)));
        ByteArrayDecoder copy = new ByteArrayDecoder(reader(drawing));
        assertEquals(236, copy.getTypeCode());
        assertArrayEquals(drawing, write((AbstractRecord) copy.clone()));
        Settings2 settings = new Settings2(); // each flag has a bit of its own
        settings.setFlagTwo(true);
        // Setting flag two must leave flag four false.
        assertEquals(java.util.List.of(true, false), java.util.List.of(settings.isFlagTwo(), settings.isFlagFour()));
    }

    @Test
    void externalBookTakesItsNamesAndCachedValues() {
        List<AbstractRecord> records = new ArrayList<>();
        // The list holds a book header, names "One" and "Two" (code 5), two count records each
        // followed by its value records, and then a name belonging to the next book.
        for (byte[] r : new byte[][] {rec(430, 1, 0, 1, 0, 0, 'x', 1, 0, 0, 'a'),
                rec(0x23, 8, 0, 0, 0, 0, 0, 3, 0, 'O', 'n', 'e'), rec(0x23, 8, 0, 5, 0, 0, 0, 3, 0, 'T', 'w', 'o'),
                rec(0x59, 2, 0, 0, 0), rec(0x5A, 0, 0, 0, 0), rec(0x5A, 1, 0, 0, 0),
                rec(0x59, 1, 0, 0, 0), rec(0x5A, 2, 0, 0, 0), rec(0x23, 8, 0, 0, 0, 0, 0, 1, 0, 'z')}) {
            records.add(Tokens.read(reader(r)));
        }
        Formats list = new Formats(records, 0);
        DescriptorSet book = new DescriptorSet(list);
        assertSame(records.get(0), book.getHeader());
        assertEquals("Two", book.getEntryName(1));
        assertEquals(5, book.getEntryCode(1));
        // Lookup ignores case. "z" is not found because it lies past the count records.
        assertEquals(1, book.indexOf("two"));
        assertEquals(-1, book.indexOf("z"));
        // both count records with their values are taken; the next book's name is left
        assertEquals(8, list.getPosition());
        // A book built from a count alone has no names to find.
        assertEquals(-1, new DescriptorSet(4).indexOf("One"));
    }
}
