/*
 * Only two instances can exist because the constructor is private: INSTANCE for false and TRUE for
 * true. Values can therefore be compared by identity.
 */
package unnamed;

/** A truth formula value. */
public final class NoneValue implements TileValue {

    /** FALSE. */
    public static final NoneValue INSTANCE = new NoneValue(false);

    /** TRUE. */
    public static final NoneValue TRUE = new NoneValue(true);

    private final boolean value;

    private NoneValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
