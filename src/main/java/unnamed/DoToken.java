package unnamed;

/**
 * Element with the tag code 44.
 */
public final class DoToken extends AbstractElement {

    public DoToken(ByteStream in) {
        super(in);
    }

    @Override
    public byte getTag() {
        return TOKEN_CODE;
    }

    public static final byte TOKEN_CODE = 44; // 0x2C
}
