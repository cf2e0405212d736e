/*
 * Accessor for a conditional-format rule's font block, whose constructor takes the owning record.
 */
package unnamed;

/** Gives access to the font block of a conditional-format rule. */
public final class FontAccessor {
    public FontAccessor(ExtendedRecord owner) {
    }
}
