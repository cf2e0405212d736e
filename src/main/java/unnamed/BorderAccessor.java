/*
 * Keeps the entry that the owning record's getEntryA returns at construction.
 */
package unnamed;

/** Gives access to the border block of a conditional-format rule. */
public final class BorderAccessor {
    private final EightByteEntry delegate;

    public BorderAccessor(ExtendedRecord owner) {
        this.delegate = owner.getEntryA();
    }
}
