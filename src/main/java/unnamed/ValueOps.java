/*
 * Turns formula operands into single values, then into numbers, truth values or text. resolve
 * picks one value out of a cell reference or an area, using the row and column of the evaluating
 * cell, and throws for an error value. The conversion methods then test the value's kind by
 * instanceof in a fixed order, with blank and absent values mapped to 0, null or empty text. Every
 * failure surfaces as ArgException, carrying either the error value met or the error from
 * ArgException.invalid.
 */
package unnamed;

/** Reduces formula operands to single values and converts values between kinds. */
public final class ValueOps {

    private ValueOps() {
    }

    /**
     * Returns the single value that an operand stands for in the cell at (row, column): the value of a cell
     * reference, or the cell of an area in the same row or column. Throws for an error value.
     */
    public static TileValue resolve(MarkerInterface arg, int row, int column) throws ArgException {
        MarkerInterface value = arg;
        // The inner value of an Extent4Provider is taken as it is and is not resolved again as an
        // area.
        if (value instanceof Extent4Provider) {
            value = ((Extent4Provider) value).getInner();
        } else if (value instanceof ImageRegion) {
            ImageRegion area = (ImageRegion) value;
            boolean oneRow = area.getTop() == area.getBottom();
            boolean oneColumn = area.getLeft() == area.getRight();
            // A one-row area accepts any row and a one-column area any column. Otherwise the
            // evaluating cell must lie inside the area's span. Example: a one-column area over
            // rows 1 to 5, evaluated from row 3, yields its value at row 3; from row 9 it throws.
            if (!(oneRow || area.containsRow(row)) || !(oneColumn || area.containsColumn(column))) {
                throw ArgException.invalid();
            }
            value = area.getValue(oneRow ? area.getTop() : row, oneColumn ? area.getLeft() : column);
        }
        if (value instanceof ColorValue) {
            throw new ArgException((ColorValue) value);
        }
        // Any other kind of value fails this cast with ClassCastException.
        return (TileValue) value;
    }

    /** Converts a single value to a number: blank is 0, TRUE/FALSE are 1/0, text must read as a number. */
    public static double toDouble(MarkerInterface value) throws ArgException {
        // Checks run in this order. A null value matches none of them and ends in
        // ArgException.invalid.
        if (value instanceof ValueProvider) {
            return ((ValueProvider) value).value();
        }
        if (value instanceof NoneValue) {
            return ((NoneValue) value).getValue() ? 1 : 0;
        }
        if (value instanceof StringResult) {
            Double d = parseDouble(((StringResult) value).getString());
            if (d == null) {
                throw ArgException.invalid();
            }
            return d;
        }
        if (value instanceof ColorValue) {
            throw new ArgException((ColorValue) value);
        }
        if (value == SentinelValue.EMPTY || value == OptionalSentinels.ABSENT) {
            return 0;
        }
        throw ArgException.invalid();
    }

    /** Converts a single value to a whole number, rounding down. */
    public static int toInt(MarkerInterface value) throws ArgException {
        // Math.floor rounds toward negative infinity, so -2.5 gives -3. By Java's narrowing rules,
        // values beyond int range saturate at Integer.MIN_VALUE or MAX_VALUE, and NaN gives 0.
        return (int) Math.floor(toDouble(value));
    }

    /**
     * Converts a single value to a truth value: a number is TRUE unless 0, text must be TRUE or FALSE (any case).
     * Gives null for a blank, and for text where textIsBlank.
     */
    public static Boolean toBoolean(MarkerInterface value, boolean textIsBlank) throws ArgException {
        if (value instanceof NoneValue) {
            return ((NoneValue) value).getValue();
        }
        if (value instanceof StringResult) {
            String text = ((StringResult) value).getString();
            // textIsBlank is tested before the text is looked at, so with it set even TRUE gives
            // null.
            if (textIsBlank) {
                return null;
            }
            if (text.equalsIgnoreCase(Boolean.TRUE.toString()) || text.equalsIgnoreCase(Boolean.FALSE.toString())) {
                // Boolean.valueOf also ignores case, so tRuE gives true.
                return Boolean.valueOf(text);
            }
            throw ArgException.invalid();
        }
        if (value == null || value == SentinelValue.EMPTY || value == OptionalSentinels.ABSENT) {
            return null;
        }
        return toDouble(value) != 0;
    }

    /** Converts a single value to text; a whole number is written without decimals. */
    public static String toText(MarkerInterface value) throws ArgException {
        if (value instanceof StringResult) {
            return ((StringResult) value).getString();
        }
        if (value instanceof NoneValue) {
            return Boolean.toString(((NoneValue) value).getValue()).toUpperCase();
        }
        if (value == SentinelValue.EMPTY || value == OptionalSentinels.ABSENT) {
            return "";
        }
        double d = toDouble(value);
        // Examples: 3.0 gives 3, -0.0 gives 0, 2.5 gives 2.5, 1e15 fails the size test and gives
        // 1.0E15, NaN gives NaN, and infinity passes rint but fails the size test, giving
        // Infinity.
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }

    /** Reads text as a number; null where it is none. */
    public static Double parseDouble(String text) {
        try {
            // The text is trimmed for the emptiness test and again for parsing. Double.valueOf
            // accepts Java forms such as 1e3, NaN and Infinity. Null text throws
            // NullPointerException on trim.
            return text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
