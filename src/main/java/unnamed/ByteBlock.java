/*
 * Area token whose code is fixed at construction: the stream constructors take 37 or a given code,
 * the others always 37.
 */
package unnamed;

/** Area reference token (code 37), or relative area token of a shared formula (code 45). */
public final class ByteBlock extends BoundedRange {

    private final int code;

    public ByteBlock(ByteStream in) {
        this(in, 37);
    }

    public ByteBlock(ByteStream in, int code) {
        this.code = code;
        readFrom(in);
    }

    public ByteBlock(KeyPair area) {
        super(area);
        this.code = 37;
    }

    public ByteBlock(int firstRow, int lastRow, int firstColumn, int lastColumn,
            boolean firstRowRelative, boolean lastRowRelative, boolean firstColumnRelative, boolean lastColumnRelative) {
        super(firstRow, lastRow, firstColumn, lastColumn, firstRowRelative, lastRowRelative, firstColumnRelative, lastColumnRelative);
        this.code = 37;
    }

    @Override
    public int getSize() {
        // Must stay equal to the bytes emit writes: one code byte plus what writeTo adds.
        return 9;
    }

    @Override
    public void emit(DataWriter out) {
        // The emitted byte adds the token's kind to the code, so code 37 with kind k writes 37 +
        // k.
        out.writeByte(code + getKind());
        writeTo(out);
    }
}
