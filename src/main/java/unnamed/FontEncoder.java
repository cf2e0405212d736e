/*
 * Turns cell numbers into display text: encode forwards a cell's text and style data to
 * encodeText, which chooses between a DecimalFormat pattern and general formatting.
 */
package unnamed;

import java.text.DecimalFormat;

/** Turns cell numbers into the text a spreadsheet shows. */
public class FontEncoder {

    /** Returns the number of a cell in the cell's format. */
    public String encode(TextRun cell) {
        CellFormat style = cell.getStyle();
        return encodeText(cell.getText(), style.getFontName(), style.getFontSize());
    }

    /**
     * Formats a number by a format index and pattern. General (index 0, a built-in format without pattern,
     * or a pattern that is no number pattern) shows whole numbers without fraction, others as they are.
     */
    public String encodeText(double value, int index, String pattern) {
        // Only patterns made wholly of digit placeholders, separators, percent, exponent and signs
        // go to DecimalFormat, e.g. "0.00" turns 3.14159 into "3.14"; any other pattern falls
        // through to general formatting.
        if (index != 0 && pattern != null && pattern.matches("[#0.,%E+\\-]+")) {
            return new DecimalFormat(pattern).format(value);
        }
        // Whole values below 1e15 in size print without a fraction, e.g. 3.0 gives "3" while 2.5
        // stays "2.5"; larger values use Double.toString, so 1e15 gives "1.0E15".
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? Long.toString((long) value) : Double.toString(value);
    }
}
