package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image chunk with two extra data items after the header.
 */
public class ImageChunk extends ExtendedInputReader implements Comparable {
    /** Image height. */
	public final int height;
	/** Image width. */
	public final int width;
	/** Chunk data. */
	public final byte[] data;

    /**
     * Orders image chunks by their height.
     *
     * @param other An image chunk to compare with this
     * @return difference of this chunk's height and the other's
     */
    public int compareTo(Object other) {
        ImageChunk ick = (ImageChunk)other;
        return height - ick.height;
    }

    /**
     * Creates an image chunk.
     *
     * @param type Image chunk type.
     * @param length Image chunk length.
     * @param in Input stream to read.
     * @throws IOException If the chunk could not be read.
     */
    public ImageChunk(int type, int length, InputStream in)
        throws ImageDecodeException, IOException
    {
        super(type, length, in);

        if (startsWith(bytes, ChunkSignatures.HEADER)) {
            InputStream bin = new ByteArrayInputStream(bytes);
            readAndVerify(bin, ChunkSignatures.HEADER,
                HandlerRegistry.xorReverse(""));

            height = readByte(ImageWriterBase.unscramble(""), bin,
                HandlerRegistry.xorReverse(""));
            width = readByte(ImageWriterBase.unscramble(""), bin,
                HandlerRegistry.xorReverse(""));

            int dataLen = length - ChunkSignatures.HEADER.length;
            int skip = 2;
            dataLen -= skip;
            data = readBytes(ImageWriterBase.unscramble(""),
                dataLen, bin,
                HandlerRegistry.xorReverse(""));
        }
        else {
            height = -1;
            width = -1;
            data = null;
        }
    }

    /**
     * Creates an image chunk.
     *
     * @param type Image chunk type.
     * @param data Image chunk's data.
     * @throws IOException If the chunk could not be read.
     */
    public ImageChunk(int type, byte[] data) throws ImageDecodeException,
        IOException
    {
        this(type, data.length, new ByteArrayInputStream(data));
    }
}
