/*
 * Builds named Appenders that format a value with a DecimalFormat pattern and Locale.ROOT symbols,
 * so the decimal separator is a period whatever the default locale is.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Appenders of numbers: whole numbers without, others with up to ten decimals, no grouping. */
public final class NumberFormats {
    private NumberFormats() {
    }

    private static Appender of(String name, String pattern) {
        return new Appender(name) {
            public void append(StringBuffer buf, Object value) {
                // A new DecimalFormat is created on every call, so no instance is shared between
                // threads. Under pattern "0", 2.5 prints as 2 because DecimalFormat rounds
                // half-even by default.
                buf.append(new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value));
            }
        };
    }

    public static Appender wholeNumber() {
        return of("whole", "0");
    }

    public static Appender decimal() {
        return of("decimal", "0.##########");
    }
}
