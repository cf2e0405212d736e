package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Value at a fixed offset of a byte array. */
public interface ByteField {
    void parseFrom(byte[] bytes);

    void loadFrom(InputStream in) throws IOException, EndOfStreamException;

    void writeTo(byte[] bytes);
}
