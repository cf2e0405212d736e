/*
 * An immutable pair of a pattern character and its position, held in public final fields that
 * callers read directly.
 */
package unnamed;

/** A special character of a number-format pattern (digit placeholder 0 # ?, sign of an exponent, or '.' standing for a decimal point, exponent or fraction slash) and its place in the rewritten pattern. */
public class DigitToken {
    public final char ch;
    public final int pos;

    public DigitToken(char ch, int pos) {
        this.ch = ch;
        this.pos = pos;
    }
}
