/*
 * Element type identified by tag 36; every constructor passes its input to the superclass: a key,
 * a byte stream, two ints with two flags, or text wrapped in a Key.
 */
package unnamed;

public final class BlobType extends AbstractElement {
    public static final byte typeCode = (byte) 36;

    public BlobType(Key key) {
        super(key);
    }

    public BlobType(ByteStream stream) {
        super(stream);
    }

    public BlobType(int first, int second, boolean firstFlag, boolean secondFlag) {
        super(first, second, firstFlag, secondFlag);
    }

    @Override
    public byte getTag() {
        return (byte) 36;
    }

    public BlobType(String text) {
        super(new Key(text));
    }
}
