package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.RecordRoundTripPart1Test.counting;
import static unnamed.RecordRoundTripPart1Test.roundTrip;

import org.junit.jupiter.api.Test;

/** Reads each record class of part 3 from its binary form and writes it back unchanged. */
class RecordRoundTripPart3Test {

    @Test
    void everyRecordKeepsItsBytes() {
        roundTrip(0x1007, counting(12));
        roundTrip(4118, 2, 0, 5, 0, 6, 0);
        roundTrip(0x1021, 1, 0);
        roundTrip(0x22, 1, 0);
        roundTrip(0x1045, 1, 0);
        roundTrip(0x1046, 1, 0);
        roundTrip(0x1065, 1, 0);
        roundTrip(42, 1, 0);
        roundTrip(25, 1, 0);
        roundTrip(0x59, 3, 0, 4, 0);
        roundTrip(566, counting(16));
        // header, kind 3, version, time, one range, length 4, flags, the range, 4 bytes of data
        roundTrip(0x868, 0x68, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 1, 5, 0, 0, 0, 1, 0, 4, 0, 0, 0, 0, 0,
                1, 0, 2, 0, 3, 0, 4, 0, 7, 7, 7, 7);
        assertEquals("ab\u0101", ((StringRecord) roundTrip(0x41E, 5, 0, 3, 0, 1, 'a', 0, 'b', 0, 1, 1)).getText());
        roundTrip(0x41E, 5, 0, 2, 0, 0, 'a', 'b');
        roundTrip(4102, counting(8));
        roundTrip(0x293, 0x10, 0x80, 3, 1);
        assertEquals("Xy", ((ValueRecord) roundTrip(0x293, 0x10, 0x00, 2, 0, 0, 'X', 'y')).getText());
        roundTrip(0x1050, 1, 0, 2, 0, 3, 0);
    }

    @Test
    void sizeTakesNegativeWidthAsPositive() {
        Size size = new Size(new DataReader(new byte[] {-3, -1, 4, 0}));
        DataWriter out = new DataWriter();
        size.writeTo(out);
        assertArrayEquals(new byte[] {3, 0, 4, 0}, out.toByteArray());
    }
}
