/*
 * Reads and sets one margin value as a double.
 */
package unnamed;

/** A record that holds a page margin value. */
public interface Writable {
    double getValue();

    void setValue(double value);
}
