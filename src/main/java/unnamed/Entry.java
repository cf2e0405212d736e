package unnamed;

/** A metadata entry: a value, in hundredths (e.g. of an exposure stop), that may be switched off. */
public class Entry {
    private final boolean enabled;
    private final int value;

    public Entry(boolean enabled, int value) {
        this.enabled = enabled;
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getValue() {
        return value;
    }
}
