/*
 * Tests CodestreamReader, which turns a stream of type-and-length records into record objects. It
 * joins continue records onto drawing records and expands compact and multi-cell numbers into one
 * NumberToken per cell. It stops after the final EOF, rejects stray continues and short records,
 * and decrypts after a file-pass record. rec builds a record and stream concatenates records; the
 * last tests cover RecordFilter and EventFactory, which pass records to visitors and handlers
 * until one of them stops.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class RecordStreamTest {

    /**
     * The 4-byte header holds the type code and then the data length, each as a little-endian
     * 16-bit value; each data int keeps only its low byte.
     */
    static byte[] rec(int type, int... data) {
        byte[] b = new byte[4 + data.length];
        b[0] = (byte) type;
        b[1] = (byte) (type >> 8);
        b[2] = (byte) data.length;
        b[3] = (byte) (data.length >> 8);
        for (int i = 0; i < data.length; i++) {
            b[4 + i] = (byte) data[i];
        }
        return b;
    }

    static ByteArrayInputStream stream(byte[]... records) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] r : records) {
            out.write(r, 0, r.length);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * Opening record with 16 data bytes; every stream in these tests starts with it.
     */
    static final byte[] BOF = rec(2057, 0, 6, 16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    static final byte[] EOF = rec(10);
    // compact number 100 (integer form) at row 1, column 2
    static final byte[] RK = rec(638, 1, 0, 2, 0, 0, 0, 0x92, 1, 0, 0);

    @Test
    void readsRecordsJoiningContinuesAndExpandingNumbers() {
        // Record 235 is joined with the continue record 60 that follows it and with the next 235,
        // giving the drawing bytes 1, 2, 3, 4.
        ByteArrayInputStream in = stream(BOF, rec(235, 1, 2), rec(60, 3), rec(235, 4), RK,
                rec(189, 3, 0, 1, 0, 0, 0, 0x0B, 0, 0, 0, 0, 0, 0x0F, 0, 0, 0, 2, 0),
                rec(215, 0, 0, 0, 0), EOF, rec(0x13, 0, 0));
        CodestreamReader reader = new CodestreamReader(in, false);
        assertTrue(reader.next() instanceof OpenToken);
        Collector drawing = (Collector) reader.next();
        // The RK record becomes a NumberToken with row 1, column 2 and value 100.
        NumberToken n = (NumberToken) reader.next();
        assertEquals(1, n.getRow());
        assertEquals(2, n.getColumn());
        assertEquals(100.0, n.getValue());
        // Record 189 covers columns 1 and 2 and comes back as two NumberTokens.
        NumberToken a = (NumberToken) reader.next();
        NumberToken b = (NumberToken) reader.next();
        assertEquals(1, a.getColumn());
        assertEquals(2, b.getColumn());
        assertEquals(0.02, a.getValue(), 1e-12);
        assertEquals(0.03, b.getValue(), 1e-12);
        // The 215 record is not returned; the next record handed out is the EOF.
        assertTrue(reader.next() instanceof CloseToken);
        // The 0x13 record after the EOF is not returned either.
        assertNull(reader.next(), "only a BOF goes on after the last EOF");
        assertArrayEquals(new byte[] {1, 2, 3, 4}, drawing.getValue());
    }

    @Test
    void continuesAfterEndOnlyWithNewSubstreamAndRejectsStrayContinue() {
        CodestreamReader reader = new CodestreamReader(stream(BOF, rec(0x2B, 1, 0), RK, EOF, BOF, rec(14, 1, 0), EOF), false);
        List<Short> codes = new ArrayList<>();
        for (AbstractRecord r = reader.next(); r != null; r = reader.next()) {
            codes.add(r.getTypeCode());
        }
        // After the first EOF the reader goes on only because a new BOF follows; the RK record is
        // reported under 515, the number record's code.
        assertEquals(List.of((short) 2057, (short) 0x2B, (short) 515, (short) 10, (short) 2057, (short) 14, (short) 10), codes);
        assertTrue(((BooleanRecord) Tokens.readRecords(reader(rec(14, 1, 0)))[0]).isEnabled());

        // Record 14 takes no continue, so the 60 after it throws on the third call to next.
        CodestreamReader bad = new CodestreamReader(stream(BOF, rec(14, 1, 0), rec(60, 1)), false);
        bad.next();
        bad.next();
        assertThrows(UnexpectedTokenException.class, bad::next);
        // The constructor itself throws on a stream that holds only BOF and EOF.
        assertThrows(IllegalStateException.class, () -> new CodestreamReader(stream(BOF, EOF), false));
        // a record shorter than its fields
        assertThrows(UnexpectedTokenException.class, () -> new CodestreamReader(stream(BOF, rec(14, 1)), false).next());
    }

    /**
     * advance moves onto the first record so that its data can be read.
     */
    static DataReader reader(byte[] record) {
        DataReader r = new DataReader(new ByteArrayInputStream(record));
        r.advance();
        return r;
    }

    @Test
    void decryptsStreamAfterFilePassWithTheDefaultPassword() throws Exception {
        byte[] salt = new byte[16];
        byte[] verifier = new byte[16];
        for (int i = 0; i < 16; i++) {
            salt[i] = (byte) (i * 7);
            verifier[i] = (byte) (100 + i);
        }
        byte[] hash = MessageDigest.getInstance("MD5").digest(verifier);
        Codec codec = Codec.create(salt);
        // Encrypts the verifier and then its MD5 hash with one continuous keystream from position
        // 0, so the hash uses the keystream bytes that follow the verifier's sixteen.
        codec.seek(0);
        codec.xor(verifier, 0, 16);
        codec.xor(hash, 0, 16);
        // The salt at 6, the encrypted verifier at 22 and the encrypted hash at 38 fill the 54
        // data bytes.
        int[] pass = new int[54];
        pass[0] = 1;
        pass[2] = 1;
        pass[4] = 1;
        for (int i = 0; i < 16; i++) {
            pass[6 + i] = salt[i] & 255;
            pass[22 + i] = verifier[i] & 255;
            pass[38 + i] = hash[i] & 255;
        }
        byte[] filePass = rec(47, pass);
        byte[] secret = rec(14, 1, 0);
        // Only the data of the secret record is encrypted, at stream offset 20 + 58 + 4 = 82, past
        // BOF, the file-pass record and the record's own header.
        codec.seek(BOF.length + filePass.length + 4);
        codec.xor(secret, 4, 2);
        CodestreamReader reader = new CodestreamReader(stream(BOF, filePass, secret, EOF), false);
        assertTrue(reader.next() instanceof OpenToken);
        // The file-pass record is consumed, so the decrypted boolean record follows the BOF
        // directly.
        assertTrue(((BooleanRecord) reader.next()).isEnabled());
        assertTrue(reader.next() instanceof CloseToken);

        // Under a different active id the check fails while constructing; resetting the id to null
        // in finally keeps it out of later tests.
        Codec.setActiveId("wrong");
        try {
            assertThrows(DecodingException.class, () -> new CodestreamReader(stream(BOF, filePass, secret, EOF), false));
        } finally {
            Codec.setActiveId(null);
        }
    }

    @Test
    void filterPassesAllowedRecordsUntilVisitorStops() {
        List<AbstractRecord> seen = new ArrayList<>();
        // Only codes 515 and 14 pass, so BOF, 0x2B and EOF are dropped and the RK arrives as a
        // NumberToken.
        new RecordFilter(r -> seen.add(r), new short[] {515, 14})
                .process(stream(BOF, rec(14, 1, 0), rec(0x2B, 1, 0), RK, EOF));
        assertEquals(2, seen.size());
        assertTrue(seen.get(0) instanceof BooleanRecord);
        assertEquals(100.0, ((NumberToken) seen.get(1)).getValue());

        seen.clear();
        // The visitor returns false, so processing stops after the first record, even with no code
        // list.
        new RecordFilter(r -> seen.add(r) && false, null).process(stream(BOF, rec(14, 1, 0), EOF));
        assertEquals(1, seen.size());
    }

    @Test
    void eventFactoryDispatchesRecordsToHandlersAndStopsWhenOneAborts() throws Exception {
        HandlerRegistry registry = new HandlerRegistry();
        List<Double> numbers = new ArrayList<>();
        // The handler for 515 receives both RK records.
        registry.register(r -> numbers.add(((NumberToken) r).getValue()), (short) 515);
        new EventFactory().processEvents(registry, stream(BOF, rec(0x2B, 1, 0), RK, RK, EOF));
        assertEquals(List.of(100.0, 100.0), numbers);

        HandlerRegistry aborting = new HandlerRegistry();
        List<Short> seen = new ArrayList<>();
        aborting.register(new AbstractVisitor() {
            public short process(AbstractRecord segment) {
                seen.add(segment.getTypeCode());
                return 7;
            }
        }, (short) 515);
        // Returning 7 from the handler stops processing at the first RK, and 7 becomes the result.
        assertEquals(7, new EventFactory().abortableProcessEvents(aborting, stream(BOF, rec(0x2B, 1, 0), RK, RK, EOF)));
        assertEquals(1, seen.size());
    }
}
