/*
 * Two shorts read from a ByteStream and written back in the same order, four bytes in total.
 */
package unnamed;

public final class IntPair {

    public static final int LENGTH = 4;

    private int first;

	private int second;

    public IntPair(ByteStream data) {
        first = data.readShort();
        second = data.readShort();
    }

    public void write(DataWriter ds) {
        ds.writeShort(first);
        ds.writeShort(second);
    }
}
