package unnamed;

/** Gives access to the font block of a conditional-format rule. */
public final class FontAccessor {
    private final ByteArrayEntry delegate;

    public FontAccessor(ExtendedRecord owner) {
        this.delegate = owner.getEntryC();
    }

    public ByteArrayEntry getDelegate() {
        return delegate;
    }
}
