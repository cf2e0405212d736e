package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Reads each record class of part 1 from its binary form and writes it back unchanged. */
class RecordRoundTripPart1Test {

    /** Reads the record bytes with the record factory, writes the record and its clone back and compares. */
    static AbstractSegment2 roundTrip(int type, int... data) {
        byte[] bytes = RecordStreamTest.rec(type, data);
        DataReader in = new DataReader(new ByteArrayInputStream(bytes));
        in.advance();
        AbstractSegment2 record = Tokens.read(in);
        assertFalse(record instanceof Literal, "known type " + type);
        assertEquals((short) type, record.getTypeCode());
        assertArrayEquals(bytes, write(record), record.getClass().getSimpleName());
        try {
            Object copy = record.getClass().getMethod("clone").invoke(record);
            assertArrayEquals(bytes, write((AbstractSegment2) copy), "clone of " + record.getClass().getSimpleName());
        } catch (NoSuchMethodException e) {
            // a record without clone()
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return record;
    }

    static byte[] write(AbstractSegment2 record) {
        byte[] out = new byte[record.byteCount()];
        assertEquals(out.length, record.transferBytes(0, out));
        return out;
    }

    static int[] counting(int n) {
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
        assertEquals(1.5, ((DoubleValue) roundTrip(38, 0, 0, 0, 0, 0, 0, 0xF8, 0x3F)).getValue());
        roundTrip(0xA1, counting(34));
        roundTrip(0x2B, 1, 0);
        roundTrip(0x1AF, 1, 0);
        roundTrip(520, counting(16));
        roundTrip(4119, counting(6));
        roundTrip(17, 1, 0);
        roundTrip(146, 1, 0, 10, 20, 30, 0);
        roundTrip(432, 1, 0, 1, 0, 1, 0, 5, 0, 2, 0, 3, 0, 1, 0, 1, 0, 5, 0, 2, 0, 3, 0);
        assertEquals("ab", ((CommentSegment) roundTrip(20, 2, 0, 0, 'a', 'b')).getText());
        assertEquals("", ((CommentSegment) roundTrip(20)).getText());
    }

    @Test
    void protectionBlockKeepsItsRecords() {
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
        List<AbstractSegment2> records = new ArrayList<>();
        while (in.hasMore()) {
            in.advance();
            records.add(Tokens.read(in));
        }
        records.add(new CloseToken());
        Formats stream = new Formats(records, 0);
        ChunkRecord read = new ChunkRecord();
        read.readAll(stream);
        assertEquals(10, stream.peekType(), "stops at the first record of another kind");
        byte[] again = new byte[read.byteCount()];
        read.transferBytes(0, again);
        assertArrayEquals(bytes, again);

        records.add(0, new MetaBlock(true));
        assertThrows(UnexpectedTokenException.class, () -> new ChunkRecord().readAll(new Formats(records, 0)));
    }
}
