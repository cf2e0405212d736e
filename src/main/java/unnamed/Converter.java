/*
 * Declares the conversion of an arbitrary object to a double, which may throw IntervalException.
 */
package unnamed;

/** Turns objects into numbers. */
public interface Converter {
    double parseDouble(Object obj) throws IntervalException;
}
