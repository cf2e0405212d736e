/*
 * Fixes byte text labelled UTF-8. Well-formed multibyte sequences pass through unchanged, and lone
 * high bytes are treated as single-byte characters and re-encoded as UTF-8. toUtf8 walks the bytes
 * with a two-state machine that buffers a lead byte and its continuation bytes, and
 * cp1252ToUtf8Bytes converts each byte that does not fit a sequence. Text with any other encoding
 * label is returned as is.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class Cp1252ToUtf8Converter {
    private static final int STATE_ASCII = 0;
    private static final int STATE_MULTIBYTE = 11;

    /**
     * Keeps well-formed UTF-8 sequences and re-encodes stray high bytes as UTF-8.
     */
    public static LocalizedText toUtf8(LocalizedText str) {
        if (!"UTF-8".equals(str.getEncoding())) {
            return str;
        } else {
            int state = STATE_ASCII;
            int multibyteLen = 0;
            int multibyteMore = 0;
            byte[] multibyteBuf = new byte[8];
            // The starting capacity allows for one third growth, for example 400 for 300 input
            // bytes.
            LocalizedText dest1 = new LocalizedText(str.length() * 4 / 3);
            for (int i = 0; i < str.length(); i++) {
                int ch = str.byteAt(i);
                switch (state) {
                    case STATE_MULTIBYTE:
                        if (multibyteMore <= 0 || (ch & 0xC0) != 128) {
                            // not a continuation byte: emit the lead byte alone and rescan the bytes after it
                            byte[] buf = cp1252ToUtf8Bytes(multibyteBuf[0]);
                            dest1.append(buf);
                            // This puts i back on the lead byte, so i++ resumes right after it and
                            // rescans the breaking byte too. For example, with the lead at 5, a
                            // continuation at 6 and a bad byte at 7, multibyteLen is 2, i drops to
                            // 5, and scanning resumes at 6.
                            i -= multibyteLen;
                            multibyteLen = 0;
                            state = STATE_ASCII;
                            break;
                        } else {
                            multibyteBuf[multibyteLen++] = (byte) ch;
                            if (--multibyteMore == 0) {
                                dest1.append(multibyteBuf, 0, multibyteLen);
                                multibyteLen = 0;
                                state = STATE_ASCII;
                            }
                            break;
                        }
                    default:
                        if (ch < 127) {
                            dest1.append((byte) ch);
                        } else if (ch >= 192) {
                            // count the continuation bytes announced by the leading one bits
                            multibyteMore = -1;

                            // Counts the leading one bits minus one, capped at seven so that the
                            // sequence fits the eight-byte buffer: 0xC3 gives 1 and 0xE2 gives 2.
                            for (int mask = ch; multibyteMore < 8 && (mask & 128) == 128; mask <<= 1) {
                                ++multibyteMore;
                            }

                            multibyteBuf[multibyteLen++] = (byte) ch;
                            state = STATE_MULTIBYTE;
                        } else {
                            byte[] buf = cp1252ToUtf8Bytes((byte) ch);
                            dest1.append(buf);
                        }
                }
            }

            // A sequence cut off by the end of input is flushed one byte at a time through the
            // single-byte conversion.
            if (state == STATE_MULTIBYTE) {
                for (int i = 0; i < multibyteLen; ++i) {
                    byte b = multibyteBuf[i];
                    byte[] buf = cp1252ToUtf8Bytes(b);
                    dest1.append(buf);
                }
            }

            return dest1;
        }
    }

    private static byte[] cp1252ToUtf8Bytes(byte windows1252byte) {
        int code = windows1252byte & 255;

        try {
            if (code >= 128) {
                // These five codes each become a single space.
                if (code == '\u0081' || code == '\u008d' || code == '\u008f' || code == '\u0090' || code == '\u009d') {
                    return new byte[]{32};
                }

                // Decodes the byte with the charset named by PrefixText.text and re-encodes it as
                // UTF-8. If that charset is unsupported, the swallowed exception lets the byte
                // fall through unchanged.
                return (new String(new byte[]{windows1252byte}, PrefixText.text(""))).getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
        }

        return new byte[]{windows1252byte};
    }

    private Cp1252ToUtf8Converter() {
    }
}
