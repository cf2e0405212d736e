/*
 * Round-trips the records of part 3 through roundTrip and checks the text or values that some of
 * them expose. It also checks that Size writes a negative width back as positive. A view rebuilt
 * by SequenceBlock writes its records unchanged, and once DocumentBlock hands it the trailing
 * record with the matching GUID, it writes that record too.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.RecordRoundTripPart1Test.counting;
import static unnamed.RecordRoundTripPart1Test.roundTrip;

import java.util.ArrayList;
import java.util.List;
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
        // Length 3 with flag 1 gives 16-bit characters: 'a', 'b' and 0x0101.
        assertEquals("ab\u0101", ((StringRecord) roundTrip(0x41E, 5, 0, 3, 0, 1, 'a', 0, 'b', 0, 1, 1)).getText());
        // The same record with flag 0 keeps one byte per character.
        roundTrip(0x41E, 5, 0, 2, 0, 0, 'a', 'b');
        roundTrip(4102, counting(8));
        roundTrip(4194, counting(18));
        roundTrip(0x293, 0x10, 0x80, 3, 1);
        // With 0x00 in place of 0x80, the record carries a length, a flag and the text Xy rather
        // than two plain bytes.
        assertEquals("Xy", ((ValueRecord) roundTrip(0x293, 0x10, 0x00, 2, 0, 0, 'X', 'y')).getText());
        roundTrip(0x1050, 1, 0, 2, 0, 3, 0);
        // shared strings: 3 in all, 3 unique; 8-bit "ab", 16-bit "\u0101", "c" with one run and 2 bytes of extra data
        StringPool pool = (StringPool) roundTrip(252, 3, 0, 0, 0, 3, 0, 0, 0, 2, 0, 0, 'a', 'b', 1, 0, 1, 1, 1,
                1, 0, 12, 1, 0, 2, 0, 0, 0, 'c', 0, 0, 5, 0, 9, 9);
        // Concatenating getString(2) shows its text, c.
        assertEquals("\u0101c", pool.getString(1).getValue() + pool.getString(2));
    }

    @Test
    void sizeTakesNegativeWidthAsPositive() {
        // The bytes -3, -1 form the 16-bit value -3, which is written back as 3, 0.
        Size size = new Size(new DataReader(new byte[] {-3, -1, 4, 0}));
        DataWriter out = new DataWriter();
        size.writeTo(out);
        assertArrayEquals(new byte[] {3, 0, 4, 0}, out.toByteArray());
    }

    @Test
    void customViewKeepsItsRecordsAndTakesItsHeaderFooter() {
        int[] guid = counting(16);
        int[] begin = new int[20];
        int[] tail = new int[28];
        System.arraycopy(guid, 0, begin, 0, 16);
        // The view's opening record and the trailing settings record carry the same sixteen GUID
        // bytes, at offset 0 and at offset 12.
        System.arraycopy(guid, 0, tail, 12, 16);
        byte[][] viewRecs = {RecordStreamTest.rec(426, begin), RecordStreamTest.rec(14, 1, 0), RecordStreamTest.rec(20),
            RecordStreamTest.rec(21), RecordStreamTest.rec(427)};
        List<AbstractRecord> list = RecordRoundTripPart1Test.records(viewRecs);
        SequenceBlock view = new SequenceBlock(new Formats(list, 0));
        byte[] bytes = RecordRoundTripPart1Test.write(view);
        // Five records: 4 + 20, then 4 + 2, then three empty ones of 4 bytes each, 42 bytes in
        // all.
        assertEquals(4 + 20 + 6 + 4 + 4 + 4, bytes.length);

        List<AbstractRecord> settings = RecordRoundTripPart1Test.records(RecordStreamTest.rec(0x89C, tail));
        settings.add(new CloseToken());
        DocumentBlock block = new DocumentBlock(new Formats(settings, 0));
        assertEquals(1, DocumentBlock.getTailBlocks(block).size());
        // applyToTails moves the tail record into the view with the matching GUID, so the block
        // keeps none.
        block.applyToTails(new ArrayList<ByteStream2>(List.of(view)));
        assertEquals(0, DocumentBlock.getTailBlocks(block).size(), "taken by the view with the same GUID");
        byte[] withTail = RecordRoundTripPart1Test.write(view);
        assertEquals(bytes.length + 4 + 28, withTail.length);
        // The added record's type byte 0x9C sits where the view's last 4-byte record used to
        // begin, so the tail is written before that closing record.
        assertEquals((byte) 0x9C, withTail[bytes.length - 4]);
    }
}
