/*
 * Round-trips record types: each is built with RecordStreamTest.rec and parsed by Tokens.read.
 * Each must write identical bytes both as read and as a reflective clone. ChunkRecord and
 * DocumentBlock are also read from a Formats stream; each must stop at the first record after its
 * own run and write the run back unchanged. DocumentBlock's margin and break accessors are checked
 * as well.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Reads each record class of part 1 from its binary form and writes it back unchanged. */
class RecordRoundTripPart1Test {

    /** Reads the record bytes with the record factory, writes the record and its clone back and compares. */
    static AbstractRecord roundTrip(int type, int... data) {
        // advance is called once before each Tokens.read, the same order the reading loops below
        // keep.
        byte[] bytes = RecordStreamTest.rec(type, data);
        DataReader in = new DataReader(new ByteArrayInputStream(bytes));
        in.advance();
        AbstractRecord record = Tokens.read(in);
        // A Literal result fails the check, so every type listed must map to its own class.
        assertFalse(record instanceof Literal, "known type " + type);
        assertEquals((short) type, record.getTypeCode());
        assertArrayEquals(bytes, write(record), record.getClass().getSimpleName());
        // clone is looked up by reflection. A class without one is skipped, and any other
        // reflective failure fails the test.
        try {
            Object copy = record.getClass().getMethod("clone").invoke(record);
            assertArrayEquals(bytes, write((AbstractRecord) copy), "clone of " + record.getClass().getSimpleName());
        } catch (NoSuchMethodException e) {
            // a record without clone()
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return record;
    }

    static byte[] write(ByteStream2 record) {
        // Sizing the buffer from byteCount and requiring transferBytes to report the same count
        // catches a size that disagrees with what is written.
        byte[] out = new byte[record.byteCount()];
        assertEquals(out.length, record.transferBytes(0, out));
        return out;
    }

    static int[] counting(int n) {
        // Values 1..n give distinct nonzero bytes, so a field read or written at the wrong place
        // changes the output.
        int[] data = new int[n];
        for (int i = 0; i < n; i++) {
            data[i] = i + 1;
        }
        return data;
    }

    @Test
    void everyRecordKeepsItsBytes() {
        assertTrue(((BooleanAttribute) roundTrip(95, 1, 0)).isEnabled());
        roundTrip(14, 1, 0);
        roundTrip(0x5E, 0, 0);
        roundTrip(0xC1, 3, 4);
        roundTrip(0x89C, counting(28));
        // The bytes are the little-endian form of 0x3FF8000000000000, which is 1.5.
        assertEquals(1.5, ((DoubleValue) roundTrip(38, 0, 0, 0, 0, 0, 0, 0xF8, 0x3F)).getValue());
        roundTrip(0xA1, counting(34));
        roundTrip(0x2B, 1, 0);
        roundTrip(0x1AF, 1, 0);
        roundTrip(520, counting(16));
        roundTrip(4119, counting(6));
        roundTrip(17, 1, 0);
        roundTrip(146, 1, 0, 10, 20, 30, 0);
        roundTrip(432, 1, 0, 1, 0, 1, 0, 5, 0, 2, 0, 3, 0, 1, 0, 1, 0, 5, 0, 2, 0, 3, 0);
        // Type 20 carries a length of 2, a zero flag byte and the characters; with no body the
        // text is empty.
        assertEquals("ab", ((CommentSegment) roundTrip(20, 2, 0, 0, 'a', 'b')).getText());
        assertEquals("", ((CommentSegment) roundTrip(20)).getText());
    }

    @Test
    void protectionBlockKeepsItsRecords() {
        // setContent with "secret" creates the meta and extra blocks but no index block. The
        // stored value equals ValueBlock.parse of the same text, which is nonzero, while empty
        // text parses to 0. The whole block writes 18 bytes.
        ChunkRecord block = new ChunkRecord();
        block.setContent("secret", true, false);
        assertTrue(block.hasMetaBlock());
        assertTrue(block.hasExtraBlock());
        assertFalse(block.hasIndexBlock());
        assertNotEquals(0, block.getValueCount());
        assertEquals(ValueBlock.parse("secret"), block.getValueCount());
        assertEquals(0, ValueBlock.parse(""));
        byte[] bytes = new byte[block.byteCount()];
        assertEquals(18, block.transferBytes(0, bytes));

        DataReader in = new DataReader(new ByteArrayInputStream(bytes));
        List<AbstractRecord> records = new ArrayList<>();
        while (in.hasMore()) {
            in.advance();
            records.add(Tokens.read(in));
        }
        // The closing token gives readAll a record of another type to stop at, and peekType then
        // reports its type 10.
        records.add(new CloseToken());
        Formats stream = new Formats(records, 0);
        ChunkRecord read = new ChunkRecord();
        read.readAll(stream);
        assertEquals(10, stream.peekType(), "stops at the first record of another kind");
        byte[] again = new byte[read.byteCount()];
        read.transferBytes(0, again);
        assertArrayEquals(bytes, again);

        // An extra MetaBlock ahead of the run makes readAll throw UnexpectedTokenException.
        records.add(0, new MetaBlock(true));
        assertThrows(UnexpectedTokenException.class, () -> new ChunkRecord().readAll(new Formats(records, 0)));
    }

    static List<AbstractRecord> records(byte[]... recs) {
        DataReader in = new DataReader(RecordStreamTest.stream(recs));
        List<AbstractRecord> list = new ArrayList<>();
        while (in.hasMore()) {
            in.advance();
            list.add(Tokens.read(in));
        }
        return list;
    }

    @Test
    void pageSettingsBlockKeepsItsRecordsAndShiftsBreaks() {
        byte[][] recs = {RecordStreamTest.rec(26, 1, 0, 3, 0, 0, 0, 0xFF, 0),
            RecordStreamTest.rec(27, 2, 0, 5, 0, 0, 0, 0xFF, 0, 9, 0, 0, 0, 0xFF, 0),
            RecordStreamTest.rec(20, 1, 0, 0, 'h'), RecordStreamTest.rec(21), RecordStreamTest.rec(0x83, 1, 0),
            RecordStreamTest.rec(0x84, 0, 0), RecordStreamTest.rec(0x27, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F),
            RecordStreamTest.rec(0x4D, 1, 2), RecordStreamTest.rec(60, 3), RecordStreamTest.rec(0xA1, counting(34))};
        List<AbstractRecord> list = records(recs);
        list.add(new CloseToken());
        Formats stream = new Formats(list, 0);
        DocumentBlock block = new DocumentBlock(stream);
        assertEquals(10, stream.peekType());
        // The block must write all ten records back in the order they were read.
        byte[] expected = RecordStreamTest.stream(recs).readAllBytes();
        assertArrayEquals(expected, write(block));

        // The 0x27 record's eight bytes are 1.0. Setting type 0 to 0.5 replaces its default.
        assertEquals(1.0, block.getScaleFactor((short) 1), "right margin as read");
        assertEquals(0.75, block.getScaleFactor((short) 0), "left margin by default");
        block.setGeometryValue((short) 0, 0.5);
        assertEquals(0.5, block.getScaleFactor((short) 0));
        // Breaks 5 and 9 come from the type 27 record. setPathValues(5, 5, 2) moves the break in
        // 5..5 up by 2 to 7, which then follows 9.
        assertArrayEquals(new int[] {5, 9}, block.getPathValues());
        block.setPathValues((short) 5, (short) 5, (short) 2);
        assertArrayEquals(new int[] {9, 7}, block.getPathValues());
        assertTrue(block.hasShapeValue(7));
        assertFalse(block.hasShapeValue(5));
        assertEquals("h", block.getInfoBlock().getText());
    }
}
