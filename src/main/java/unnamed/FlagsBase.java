package unnamed;

/** Base class for flag classes. */
public abstract class FlagsBase implements SizeFunction {
    private final FlagSet flags;

    public FlagsBase(FlagSet flags) {
        this.flags = flags;
    }

    /** Returns the label appended by {@link #toString()}. */
    public abstract String getLabel();

    @Override
    public final String toString() {
        StringBuffer buf = new StringBuffer(64);
        buf.append(getClass().getName())
           .append(oQ.b(""));
        buf.append(flags.describe())
           .append(getLabel())
           .append(aS.b((Object) ""));
        return buf.toString();
    }

    public final boolean testEnabled(boolean flag) {
        return flags.test(flag);
    }

    /**
     * Return a particular flag at a specified index.
     */
    public final boolean testFlag(int index) {
        return flags.isSet(index);
    }

    /**
     * Retrieves the number of flags in this group.
     */
    public final int getFlagCount() {
        return flags.getCount();
    }
}
