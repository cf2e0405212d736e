/*
 * Declares copy, which returns a new object holding the same state.
 */
package unnamed;

/** An object that makes a new copy of itself with the same state. */
public interface Copyable {
    Copyable copy();
}
