/*
 * Besides two casting helpers, sets one format property along one edge of a range through
 * Section.setCellFormat; each public draw method chooses the fixed position, the direction and a
 * property number from 0 to 7, and passes value through unchanged.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class StringDecoder {
    public static String decode(Object text) {
        return (String) text;
    }

    /**
     * Same cast as decode; null passes through as null.
     */
    public static String decodeString(Object text) {
        return (String) text;
    }

    /** Sets the left border style of the cells down the first column of a range of a sheet of the workbook. */
    public static void drawDirect(int value, Item range, Section sheet, ContentReader book) {
        edge(sheet, range, range.getWidth(), true, 0, value);
    }

    /** Sets the left border colour of a range. */
    public static void drawOffset(int value, Item range, Section sheet, ContentReader book) {
        edge(sheet, range, range.getWidth(), true, 1, value);
    }

    /** Sets the right border style of the cells down the last column of a range. */
    public static void drawRaw(int value, Item range, Section sheet, ContentReader book) {
        edge(sheet, range, range.getHeight(), true, 2, value);
    }

    /** Sets the right border colour of a range. */
    public static void drawGrouped(int value, Item range, Section sheet, ContentReader book) {
        edge(sheet, range, range.getHeight(), true, 3, value);
    }

    /** Sets the bottom border style of the cells along the last row of a range. */
    public static void drawClipped(int value, Item range, Section sheet, ContentReader book) {
        edge(sheet, range, range.getY(), false, 4, value);
    }

    /** Sets the bottom border colour of a range. */
    public static void drawLines(int value, Item range, Section sheet, ContentReader book) {
        edge(sheet, range, range.getY(), false, 5, value);
    }

    /** Sets the top border style of the cells along the first row of a range. */
    public static void drawMasked(int value, Item range, Section sheet, ContentReader book) {
        edge(sheet, range, range.getX(), false, 6, value);
    }

    /** Sets the top border colour of a range. */
    public static void drawTiled(int value, Item range, Section sheet, ContentReader book) {
        edge(sheet, range, range.getX(), false, 7, value);
    }

    /** Sets a format property of each cell of one edge: column {@code at} down the rows, or row {@code at} across the columns. */
    private static void edge(Section sheet, Item range, int at, boolean down, int property, int value) {
        // With down true the index runs from range.getX() to range.getY() and is passed first,
        // with at second; otherwise it runs from getWidth() to getHeight() and is passed second,
        // with at first.
        for (int i = down ? range.getX() : range.getWidth(); i <= (down ? range.getY() : range.getHeight()); i++) {
            // Both bounds are inclusive and nothing is set when the start exceeds the end.
            // Example: drawDirect on a range with getX() 2, getY() 4 and getWidth() 1 sets (2,1),
            // (3,1) and (4,1) to property 0.
            sheet.setCellFormat(down ? i : at, down ? at : i, property, value);
        }
    }
}
