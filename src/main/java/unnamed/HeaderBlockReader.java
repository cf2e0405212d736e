package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class HeaderBlockReader extends BaseHeaderReader {

    public String describe() {

        final StringBuffer description = new StringBuffer();

        description.append(PrefixText.decode(""));

        description.append(getLabel());

        description.append(XorStringCodec.decodeScrambled(""));

        return description.toString();

    }

    public HeaderBlockReader(int boxType, int filterChain, InputStream inputStream) throws ImageDecodeException, IOException {
        super(boxType, filterChain, inputStream);
    }

    /**
     * Constructs a <tt>HeaderBlockReader</tt> from a byte array.
     *
     * @param headerType the type of the header.
     * @param header     the array containing the raw header.
     *
     * @throws ImageDecodeException if the header can't be decoded.
     */
    public HeaderBlockReader(final int headerType,
                             final byte[] header)
            throws ImageDecodeException, IOException {
        super(headerType, header);
    }
}
