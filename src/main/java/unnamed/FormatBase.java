/*
 * Base for cell-value formatters: each keeps the format string it was built with, and subclasses
 * append their text to a caller's StringBuffer, either by that format or in a plain default way.
 */
package unnamed;

import java.util.Locale;

/** Formatter of spreadsheet cell values by a format string. */
public abstract class FormatBase {
    /** Locale of the number texts the formatters write. */
    protected static final Locale formatPattern = Locale.ROOT;

    protected final String format;

    public FormatBase(String format) {
        this.format = format;
    }

    /** Appends the value formatted by this formatter's format. */
    public abstract void formatTo(StringBuffer s, Object value);

    /** Appends the value formatted in a plain default way. */
    public abstract void format(StringBuffer s, Object value);
}
