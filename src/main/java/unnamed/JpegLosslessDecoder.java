/*
 * Decodes lossless Huffman-coded JPEG in two calls that must come in order. readHeader parses
 * markers up to and including the scan header: it fills the frame sizes, allocates the pixel and
 * predictor arrays, maps components to Huffman tables, and returns with the stream at the coded
 * data. decodePixels then reads from that position into the shared pixel array. Samples are
 * interleaved by component, and each one is the previous sample of the same component plus a
 * Huffman-decoded difference.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Lossless (SOF3, Huffman coded) JPEG decoder.
 */
public class JpegLosslessDecoder {
    private static final String CLASS_NAME = JpegLosslessDecoder.class.getName();
    private static final Log LOG = Log.getLog(CLASS_NAME);

    private static final int MAX_SAMPLE = 65535;

    // Frame
    @Nonnegative
    private int precision;
    /**
     * Takes the frame header's component count; decodePixels uses it as the number of samples per
     * position and as the step back to the same component's previous sample.
     */
    @Nonnegative
    private int height;
    /**
     * Second 16-bit frame field; decodePixels reads this many positions.
     */
    @Nonnegative
    private int width;
    /**
     * First 16-bit frame field; here it is only logged.
     */
    @Nonnegative
    private int totalWidth;

    // Scan
    @Nonnegative
    private int pixelCount;

    /**
     * Allocated by the SOF3 case with width × height entries and returned itself by decodePixels.
     */
    private short[] pixels;
    /**
     * One running predictor per component, seeded with 2^(precision − 1); samples at the first
     * position update it in place.
     */
    private int[] previousRow;
    /**
     * Indexed by scan component selector minus one and filled by the SOS case from the tables
     * found in DHT segments.
     */
    private HuffmanTable[] components;

    private final static int Bmask = 0xFF;

    /**
     * Decode the pixels
     *
     * @param imageInputStream imageInputStream with read method
     * @return decoded pixels
     */
    @Nonnull
    public short[] decodePixels(@Nonnull final ImageSourceStream imageInputStream) throws IOException {
        // Rejects a call before readHeader has seen both SOF3 and SOS, or a scan that names fewer
        // components than the frame.
        if (pixels == null || previousRow == null || components == null || components.length < height) {
            throw new IOException("Frame and scan headers do not match");
        }
        int ipos = 0;

        for (int y0 = 0; y0 < width; y0++) {
            for (int b = 0; b < height; b++) {
                final int component = b;
                final HuffmanTable componentDecoder = components[component];
                if (componentDecoder == null) {
                    throw new IOException("No Huffman table for component " + component);
                }

                final int t = componentDecoder.decodeCategory(imageInputStream);
                final int dif = componentDecoder.decodeDifference(imageInputStream, t);

                // Example: precision 8 seeds 128, and a first difference of 5 gives 133, which
                // also becomes the new seed. At later positions the predictor is pixels[ipos −
                // height], the same component's sample one position back.
                final int Px = (y0 == 0) ? (previousRow[component] += dif) : pixels[ipos - height] + dif;
                // The cast keeps the low 16 bits, so samples above 32767 are stored as negative
                // shorts and need & 0xFFFF to read back.
                pixels[ipos] = (short) Px;
                ipos++;
            }
        }

        return pixels;
    }

    public void readHeader(@Nonnull ImageInputStream imageInputStream) throws IOException {
        // SOI
        boolean hasSOI;
        // readShort is signed, which is why 0xffd8 is cast to short for the comparison.
        final short soi = imageInputStream.readShort();
        hasSOI = soi == (short) 0xffd8;
        if (!hasSOI) {
            // Not a JPEG Stream
            throw new RuntimeException(JpegMessages.decode("") + Integer.toHexString(soi & 0x0000ffff));
        }

        final HuffmanTable[] huffmanTables = new HuffmanTable[4];
        int length;

        while (true) {
            int marker = imageInputStream.readShort();
            // Segment lengths count their own two bytes, so after subtracting 2, length is the
            // payload that follows.
            length = imageInputStream.readShort() - 2;
            LOG.debug(JpegLogText.decode(""),
                    Integer.valueOf(marker & 0xffff), Integer.valueOf(length));
            // Only 0xFFxx markers with payloads up to 255 bytes are handled; anything else throws.
            if (((marker & 0xffff) > 0xff00) && (length <= 0xff)) {
                switch (marker) {
                    // Because readShort is signed, SOF3 marker 0xFFC3 arrives as -61; likewise -60
                    // is 0xFFC4 (DHT) and -38 is 0xFFDA (SOS).
                    case -61:
                        // SOF_3, Lossless, Huffman coding
                        precision = imageInputStream.readByte() & 0x000000ff;
                        totalWidth = imageInputStream.readShort() & 0x0000ffff;
                        width = imageInputStream.readShort() & 0x0000ffff;

                        // Components of input image
                        height = imageInputStream.readByte() & 0x000000ff;
                        pixelCount = width * height;
                        // Six payload bytes have been read above, and the rest of the segment is
                        // skipped.
                        imageInputStream.skipBytes(length - 6);

                        pixels = new short[pixelCount];
                        previousRow = new int[height];
                        for (int i = 0; i < previousRow.length; i++) {
                            // Shift binds more loosely than minus, so this is 1 << (precision −
                            // 1), e.g. 128 for 8-bit data.
                            previousRow[i] = 1 << precision - 1;
                        }
                        LOG.trace(JpegLogText.decode(""),
                                precision, totalWidth, pixelCount, height);
                        break;
                    case -60:
                        // DHT, Huffman table definitions
                        if (length < 0) {
                            throw new IOException("Invalid Huffman table segment length: " + length);
                        }
                        final byte[] table = new byte[length];
                        imageInputStream.readFully(table);
                        int off = 0;
                        // A first byte of 4 or more ends the loop, so only ids 0 to 3 reach the
                        // four table slots; negative bytes are caught just below.
                        while (off < length && table[off] < 4) {
                            final int hufTblId = table[off++];
                            if (hufTblId < 0 || length - off < 16) {
                                throw new IOException("Invalid Huffman table definition");
                            }

                            // Number of Huffman codes of each length
                            int n = 16;
                            // n starts at 16 to count the 16 count bytes themselves. Adding the
                            // counts gives the bytes this table uses, e.g. counts summing to 12
                            // make n 28.
                            for (int i = off; i < off + 16; i++) {
                                n += table[i];
                            }
                            // Negative count bytes can push n below 16, and n past the remaining
                            // bytes would run off the end of table, so both are rejected.
                            if (n < 16 || n > length - off) {
                                throw new IOException("Invalid Huffman table definition");
                            }

                            // Create huffman table data
                            final byte[] vij = new byte[n];
                            // Copies the 16 counts and the symbol values, starting right after the
                            // id byte, for HuffmanTable.parse.
                            System.arraycopy(table, off, vij, 0, vij.length);
                            huffmanTables[hufTblId] = HuffmanTable.parse(vij, 0);
                            off += n;
                            LOG.trace(JpegMessages.decode(""),
                                    hufTblId, huffmanTables[hufTblId]);
                        }
                        break;
                    case -38:
                        // SOS
                        final int ns = imageInputStream.readUnsignedByte();

                        components = new HuffmanTable[ns];

                        for (int i = 0; i < ns; i++) {
                            final int cs = imageInputStream.readUnsignedByte();
                            final int tt = imageInputStream.readUnsignedByte();
                            // The high nibble picks the table; the low nibble is only logged.
                            int tda = tt >> 4;
                            int tac = tt & 0x0f;

                            LOG.trace(JpegLogText.decode(""),
                                    cs, tda, tac);
                            // Selectors are 1-based and capped at ns, which keeps components[cs −
                            // 1] in bounds. A repeated selector overwrites its slot and leaves
                            // another null, and decodePixels rejects that.
                            if (cs < 1 || cs > ns || tda >= huffmanTables.length) {
                                throw new IOException("Invalid scan component selector " + cs + " or table " + tda);
                            }
                            components[cs - 1] = huffmanTables[tda];
                        }

                        // Remaining scan parameters, not used
                        imageInputStream.skipBytes(3);

                        // Returning right after SOS leaves the stream at the first byte of
                        // entropy-coded data for decodePixels.
                        return;
                    default:
                        // Unhandled markers are skipped by their payload length.
                        imageInputStream.skipBytes(length);
                        break;
                }
            } else {
                // Not a marker at all!
                throw new RuntimeException(JpegMessages.decode("") + Integer.toHexString(marker & 0x0000ffff));
            }
        }
    }
}
