/*
 * Tests the ArgDispatch draw methods on a range covering rows 1 to 3 and columns 2 to 4. Each call
 * sets one format property on the cells of one edge, and cells off that edge stay unset.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Util2ArgDispatchTest {
    @Test
    void drawSetsTheFormatOfEachCellOnOneEdgeOfTheRange() {
        ContentReader book = new ContentReader();
        Section sheet = book.createSection();
        ConvertedItem range = new ConvertedItem(1, (short) 2, 3, (short) 4);
        ArgDispatch.drawDirectConverted((short) 5, range, sheet, book);
        ArgDispatch.drawTiledConverted((short) 9, range, sheet, book);
        ArgDispatch.drawRaw(6, ConvertedItem.toItem(range), sheet, book);
        for (int row = 0; row <= 4; row++) {
            int inside = row >= 1 && row <= 3 ? 1 : 0;
            // Left column 2 gets 5 in property 0 and right column 4 gets 6 in property 2, only for
            // rows 1 to 3. Inner column 3 is untouched.
            assertEquals(5 * inside, format(sheet, row, 2, 0));
            assertEquals(6 * inside, format(sheet, row, 4, 2));
            assertEquals(0, format(sheet, row, 3, 0));
        }
        for (int column = 1; column <= 5; column++) {
            // Top row 1 gets 9 in property 7 across columns 2 to 4; bottom row 3 gets nothing.
            assertEquals(column >= 2 && column <= 4 ? 9 : 0, format(sheet, 1, column, 7));
            assertEquals(0, format(sheet, 3, column, 7));
        }
    }

    private static int format(Section sheet, int row, int column, int property) {
        // The key holds the row in the high 32 bits and the column in the low bits. A cell without
        // formats reads as 0.
        int[] values = sheet.formats.get(((long) row << 32) | column);
        return values == null ? 0 : values[property];
    }
}
