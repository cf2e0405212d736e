/*
 * Appends a value to a buffer. Whole numbers use the whole-number format, other numbers the
 * decimal format and non-numbers the default appender; null appends nothing, and appendTo behaves
 * the same.
 */
package unnamed;

/**
 * An appender that appends values to a StringBuffer, formatting whole
 * numbers and fractional numbers differently.
 */
public final class NumberAppender extends Appender {
    public NumberAppender(final String name) {
        super(name);
    }

    @Override
    public void append(final StringBuffer buf, final Object value) {
        if (value != null) {
            if (value instanceof Number) {
                final Number number = (Number) value;
                // Tests the double value, e.g. 3.0 leaves remainder 0 and uses the whole-number
                // format, while 2.5 leaves 0.5 and uses the decimal one.
                if (number.doubleValue() % 1 == 0) {
                    NumberFormats.wholeNumber().append(buf, value);
                } else {
                    NumberFormats.decimal().append(buf, value);
                }
            } else {
                Appenders.DEFAULT.append(buf, value);
            }
        }
    }

    @Override
    public void appendTo(final StringBuffer buf, final Object value) {
        append(buf, value);
    }
}
