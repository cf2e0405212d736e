/*
 * Checks that record classes read from their binary form write the same bytes back, using
 * roundTrip from the part 1 test, which takes a type code and data bytes and returns the record it
 * read. It also checks how shared and array formula records read their tokens relative to a cell.
 * It checks how a formula cell with a shared token resolves through a ConverterRegistry and the
 * order in which it writes its records. Last, it checks how StringPool numbers, counts and indexes
 * its texts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.RecordRoundTripPart1Test.counting;
import static unnamed.RecordRoundTripPart1Test.roundTrip;

import org.junit.jupiter.api.Test;

/** Reads each record class of part 2 from its binary form and writes it back unchanged. */
class RecordRoundTripPart2Test {

    @Test
    void everyRecordKeepsItsBytes() {
        roundTrip(512, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0, 0);
        roundTrip(160, 1, 0, 2, 0);
        // counting(20) supplies twenty data bytes, and copyHeader returns the first sixteen of
        // them, 1 through 16.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
                ((RawBlock) roundTrip(426, counting(20))).copyHeader());
        roundTrip(427, 9, 8, 7);
        roundTrip(2151, counting(22));
        // The data is a length of 1, a flag byte of 1 and the two bytes 1, 1, which come back as
        // the one character U+0101.
        assertEquals("\u0101", ((NamedTextValue) roundTrip(21, 1, 0, 1, 1, 1)).getText());
        roundTrip(23, 2, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0);
        roundTrip(0x1002, counting(16));

        // IntTriple reads three 16-bit values straight from six raw bytes with no record header;
        // available() of 0 shows that all six were consumed.
        DataReader in = new DataReader(new byte[] {1, 0, 2, 0, 3, 0});
        IntTriple triple = new IntTriple(in);
        DataWriter out = new DataWriter();
        triple.writeTo(out);
        assertArrayEquals(new byte[] {1, 0, 2, 0, 3, 0}, out.toByteArray());
        assertEquals(0, in.available());
    }

    @Test
    void sharedAndArrayFormulaRecordsReadTheirTokens() {
        // rows 2-4, columns 3-5; a relative cell one row down, an area with its last column absolute
        RecordTable shared = (RecordTable) roundTrip(1212, 2, 0, 4, 0, 3, 5, 0, 0, 14, 0,
                44, 1, 0, 0, 0xC0, 45, 0, 0, 1, 0, 1, 0xC0, 7, 0x80);
        // ElementState(3, 4) is row 3, column 4; the relative cell one row down is row 4, column
        // 4, which is named E5.
        Instruction[] cell = shared.readEntries(new ElementState(3, 4));
        assertEquals("E5", ((BlobType) cell[0]).getName());
        ByteBlock area = (ByteBlock) cell[1];
        assertArrayEquals(new int[] {3, 4, 5, 7}, new int[] {area.getLowerStart(), area.getLowerEnd(), area.getStartValue(), area.getEndValue()});
        // Row 5 lies outside rows 2-4 of the shared range, so reading entries for it throws.
        assertThrows(RuntimeException.class, () -> shared.readEntries(new ElementState(5, 4)));
        Handler array = (Handler) roundTrip(545, 2, 0, 4, 0, 3, 5, 1, 0, 0, 0, 0, 0, 5, 0, 44, 1, 0, 0, 0xC0);
        // accepts is true for the range's first cell (2, 3) but false for (3, 3), while isInRange
        // takes the far corner (4, 5).
        assertTrue(array.accepts(2, 3) && !array.accepts(3, 3) && array.isInRange(4, 5));
        assertEquals("A2", ((DoToken) array.getInstructions()[0]).getName());
    }

    @Test
    void sharedFormulaCellReadsItsTokensFromTheSharedRecord() {
        RecordTable shared = (RecordTable) roundTrip(1212, 2, 0, 4, 0, 3, 5, 0, 0, 14, 0,
                44, 1, 0, 0, 0xC0, 45, 0, 0, 1, 0, 1, 0xC0, 7, 0x80);
        // cell D3 (row 2, column 3): text result, shared flag, one token pointing at the shared formula
        byte[] bytes = RecordStreamTest.rec(6, 2, 0, 3, 0, 15, 0, 0, 0, 0, 0, 0, 0, 0xFF, 0xFF, 8, 0, 0, 0, 0, 0, 5, 0, 1, 2, 0, 3, 0);
        DataReader in = new DataReader(new java.io.ByteArrayInputStream(bytes));
        in.advance();
        ElementState state = new ElementState(in);
        assertArrayEquals(bytes, RecordRoundTripPart1Test.write(state));
        ConverterRegistry registry = ConverterRegistry.create(new RecordTable[] {shared}, new Key[] {new Key(2, 3)}, new Handler[0], new StatusRecord[0]);
        // The cell has a text result, so building it with no following string record throws.
        assertThrows(UnexpectedTokenException.class, () -> new ManagedElement(state, null, registry));
        ManagedElement cell = new ManagedElement(state, new ContinuationRecord("x"), registry);
        // The shared token for one row down, taken from D3, names D4.
        assertEquals("D4", ((BlobType) cell.getChildren()[0]).getName());
        java.util.List<AbstractRecord> written = new java.util.ArrayList<>();
        cell.writeTo(written::add);
        // writeTo emits the cell record first, then the shared record, then its annotation.
        assertEquals(java.util.Arrays.asList(state, shared, cell.getAnnotation()), written);
        registry.remove(shared);
        // Removing the shared record from the registry leaves the cell no longer pending, with the
        // resolved D4 token held in the cell itself.
        assertFalse(state.isPending());
        assertEquals("D4", ((BlobType) state.getInstructions()[0]).getName());
        cell.setWeight(1.5);
        // Giving the cell a number drops its annotation and clears the annotated flag.
        assertNull(cell.getAnnotation());
        assertFalse(state.isAnnotated());
    }

    @Test
    void stringPoolKeepsEachTextOnceAndIndexesEveryEighth() {
        StringPool pool = new StringPool();
        // An empty pool can't build a table.
        assertThrows(IllegalStateException.class, () -> pool.buildTable(0));
        for (int i = 0; i < 9; i++) {
            assertEquals(i, pool.addString(new PooledString("s" + i)));
        }
        // A text that is already pooled gets its first index back rather than a new one.
        assertEquals(3, pool.addString(new PooledString("s3")));
        assertEquals(9, pool.addString(null));
        assertEquals(9, pool.addString(new PooledString("")));
        // The counter counts all twelve calls, duplicates included, while getFlags gives the ten
        // distinct entries, with null and the empty text sharing index 9.
        assertEquals(12, pool.getCounter());
        assertEquals(10, pool.getFlags());
        // buildTable adds its argument to each block's position in the record: 100 + 12 = 112 and
        // 100 + 52 = 152.
        RecordRoundTripPart1Test.write(pool);
        // blocks start at the first and the ninth text: 4 + 8 and 12 + 8 * 5 bytes into the record
        assertArrayEquals(RecordStreamTest.rec(255, 8, 0, 112, 0, 0, 0, 12, 0, 0, 0, 152, 0, 0, 0, 52, 0, 0, 0),
                RecordRoundTripPart1Test.write(pool.buildTable(100)));
    }
}
