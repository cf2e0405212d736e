/*
 * Holds three ints that move as three shorts, in the order first, second, third. The stream
 * constructor reads in that order, because Java evaluates arguments left to right. writeTo writes
 * in the same order, so a written triplet reads back field for field.
 */
package unnamed;

/**
 * Three values that are read and written in sequence.
 */
public final class Triplet {

   /**
    * Three two-byte shorts give 6 bytes.
    */
   public static final int SIZE = 6;
    private int first;
    private int second;
    private int third;

    public Triplet(final int first, final int second, final int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Triplet(final DataReader in) {
        this(in.readShort(), in.readShort(), in.readShort());
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public void writeTo(final DataWriter out) {
        // The order must match the order used by the stream constructor.
        out.writeShort(first);
        out.writeShort(second);
        out.writeShort(third);
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(TypeNames.decode(""))
                .append(first);
        buffer.append(ByteStream2.decodeText(""))
                .append(second);
        buffer.append(TypeNames.decode(""))
                .append(third);
        return buffer.toString();
    }

}
