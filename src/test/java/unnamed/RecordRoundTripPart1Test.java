package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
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
    }
}
