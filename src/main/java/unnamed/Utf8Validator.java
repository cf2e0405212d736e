package unnamed;

import com.twelvemonkeys.util.WeakWeakMap;

/**
 * Scans UTF-8 input, throwing an exception on invalid data.
 */
public class Utf8Validator extends DecoderBase {

    public Utf8Validator(final DecoderOptions options) {
        // The options are ignored
        this();
    }

    private Utf8Validator() {
        super(null);
    }

    /**
     * Scans a UTF-8 string for validity, until a null character is found.
     *
     * @param b             the buffer to scan
     * @param index         the start of the string
     * @param includeNul    true if the result is to include the null character, false otherwise
     * @return the offset in the buffer where the string ends
     */
    public int scanUtf8(byte[] b, int index, boolean includeNul) throws MalformedDataException {
        int c;
        int c2, c3, c4;

        while (true) {
            if (index == b.length) {
                return b.length;
            }
            if (index > b.length) {
                throw new MalformedDataException(Utf8Messages.decode(""));
            }
            c = 0xff & b[index++];

            // handle null
            if (c == 0) {
                return (includeNul) ? index : index - 1;
            }

            // handle 1-byte
            if (c <= 0x7F) {
                continue;
            }

            // a lone continuation byte or an overlong lead byte
            if (c < 0xC2) {
                throw new MalformedDataException(Utf8Messages.decode(""));
            }

            // handle 2-byte
            if (c <= 0xDF) {
                if (index >= b.length) {
                    throw new MalformedDataException(WeakWeakMap.b(""));
                }
                c2 = 0xff & b[index++];
                if (c2 < 0x80 || c2 > 0xBF) {
                    throw new MalformedDataException(Utf8Messages.decode(""));
                }
                continue;
            }

            // handle 3-byte
            if (c <= 0xEF) {
                if (index >= b.length - 1) {
                    throw new MalformedDataException(WeakWeakMap.b(""));
                }
                c2 = 0xff & b[index++];
                if (c2 < 0x80 || c2 > 0xBF) {
                    throw new MalformedDataException(Utf8Messages.decode(""));
                }
                c3 = 0xff & b[index++];
                if (c3 < 0x80 || c3 > 0xBF) {
                    throw new MalformedDataException(WeakWeakMap.b(""));
                }
                continue;
            }

            // handle 4-byte
            if (c <= 0xF4) {
                if (index >= b.length - 2) {
                    throw new MalformedDataException(Utf8Messages.decode(""));
                }
                c2 = 0xff & b[index++];
                if (c2 < 0x80 || c2 > 0xBF) {
                    throw new MalformedDataException(WeakWeakMap.b(""));
                }
                c3 = 0xff & b[index++];
                if (c3 < 0x80 || c3 > 0xBF) {
                    throw new MalformedDataException(Utf8Messages.decode(""));
                }
                c4 = 0xff & b[index++];
                if (c4 < 0x80 || c4 > 0xBF) {
                    throw new MalformedDataException(WeakWeakMap.b(""));
                }
                continue;
            }
            throw new MalformedDataException(Utf8Messages.decode(""));
        }
    }
}
