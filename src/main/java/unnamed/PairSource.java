/*
 * Implementors expose two untyped values through getPrimary and getSecondary.
 */
package unnamed;

/** A source of a primary and a secondary value. */
public interface PairSource {
    Object getPrimary();

    Object getSecondary();
}
