/*
 * Checks column-span records and aggregates: two record types keep their bytes through a round
 * trip, and StepList merges and splits spans as widths and outline levels change. ValueRange
 * rejects out-of-range limits and sums sizes across an index range.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Record aggregates and the record classes of spreadsheet records parts 2 and 3. */
class RecordAggregatesTest {

    @Test
    void mergedCellsAndColumnInfoKeepTheirBytes() {
        RecordRoundTripPart1Test.roundTrip(229, 2, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0, 8, 0);
        // Columns 2 to 4 with option word 0x1301 read back as level 3 with both flags set.
        LevelSpan span = (LevelSpan) RecordRoundTripPart1Test.roundTrip(125, 2, 0, 4, 0, 0, 9, 15, 0, 1, 0x13, 2, 0);
        assertTrue(span.isVisible() && span.isRestart());
        assertEquals(3, span.getLevel());
    }

    @Test
    void columnSpansSplitMergeAndGroup() {
        StepList list = new StepList();
        // Five neighbouring columns of equal width merge into one span. Changing column 7 alone
        // splits it into 5-6, 7 and 8-9, and restoring that width merges them again.
        for (int c = 5; c <= 9; c++) {
            list.update(c, null, 3000, null, null, null);
        }
        assertEquals(1, list.size());
        list.update(7, null, 1000, null, null, null);
        assertEquals(3, list.size());
        assertEquals(8, list.findSpan(9).getStart());
        list.update(7, null, 3000, null, null, null);
        assertEquals(1, list.size());

        list.adjustLevels(5, 9, true);
        assertEquals(1, list.maxLevel());
        assertEquals(1, list.size());
        list.raiseLevel(6);
        assertTrue(list.findSpan(9).isVisible());
        assertTrue(list.findSpan(10).isRestart());
        list.clearLevel(6);
        assertFalse(list.findSpan(9).isVisible() || list.findSpan(10).isRestart());
        // Lowering twice from level 1 leaves the level at 0, not -1.
        list.adjustLevels(5, 9, false);
        list.adjustLevels(5, 9, false);
        assertEquals(0, list.findSpan(5).getLevel());

        LevelSpan a = new LevelSpan();
        a.setStart(10);
        a.setEnd(12);
        LevelSpan b = new LevelSpan();
        b.setStart(1);
        b.setEnd(2);
        // Spans given out of column order are still found. byteCount 32 is two records, each a
        // 4-byte header and 12 data bytes.
        StepList read = new StepList(new Formats(Arrays.asList(a, b), 0));
        assertEquals(b, read.findSpan(1));
        assertEquals(32, read.byteCount());
        assertThrows(RuntimeException.class, () -> new StepList(new Formats(List.of(), 0)));
    }

    @Test
    void anchorChecksRangesAndAddsRowHeights() {
        Section sheet = new ContentReader().createSection();
        sheet.createColumn(2).setValue(20f);
        ValueRange anchor = new ValueRange(0, 128, 0, 64, (short) 0, 1, (short) 1, 3);
        // The sum takes half of the default 12.75 for index 1, the 20 set on index 2, and a
        // quarter of 12.75 for index 3, the fractions coming from 128 and 64. A first value of
        // 1024 and a high value of 256 are out of range.
        assertEquals(0.5f * 12.75f + 20f + 0.25f * 12.75f, anchor.integrate(sheet), 1e-4);
        assertThrows(IllegalArgumentException.class, () -> new ValueRange(1024, 0, 0, 0, (short) 0, 0, (short) 0, 0));
        assertThrows(IllegalArgumentException.class, () -> anchor.setHighValue((short) 256));
    }
}
