/*
 * Two overloads render a formula record or a number token as text.
 */
package unnamed;

/** Turns the values of formula and number cells into text. */
public interface ValueFormatter {
    String format(MarkupRecord formula);

    String format(NumberToken number);
}
