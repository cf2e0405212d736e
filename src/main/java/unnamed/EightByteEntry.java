/*
 * Holds two ints, read and written in the same order, so a read entry writes back byte for byte.
 */
package unnamed;

/** Border block of a conditional-format rule: line styles and colours of the four sides in two 4-byte values. */
public final class EightByteEntry implements Cloneable {
    /**
     * Both fields start at 0 when no reader is given.
     */
    private int lines;
    private int colours;

    /** A border block with no lines. */
    public EightByteEntry() {
    }

    public EightByteEntry(DataReader in) {
        lines = in.readInt();
        colours = in.readInt();
    }

    public void serialize(DataWriter out) {
        out.writeInt(lines);
        out.writeInt(colours);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
