/*
 * Base for PNG row decoders. readRow reads a filter type byte and the raw row bytes, and
 * applyFilter undoes that filter using the previous row. pixelValue turns one pixel's samples into
 * a packed ARGB int according to the PNG colour type, optionally remapping samples through
 * sampleMapper and passing the result through postProcessor. Subclasses supply decodeRows, which
 * drives these calls over the image.
 */
package unnamed;

import com.twelvemonkeys.xml.DOMSerializer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

// Base PNG scanline decoder - unfilters rows and converts samples to ARGB
public abstract class ScanlineDecoder extends ImageCallback
{
    public final InputStream input;
    public final int width;
    public final BufferedImage image;
    public final int channelCount;
    public final int height;
    public final int colorType;
    public final int bitDepth;
    public final int rowBytes;  // bytes per sample
    public final PaletteTable palette;
    public final SampleLookup sampleMapper;
    public final ByteArrayReader postProcessor;

    public ScanlineDecoder(int width, int height, InputStream input, BufferedImage image, int colorType, int channelCount, int bitDepth, PaletteTable palette, SampleLookup sampleMapper, ByteArrayReader postProcessor)
    {
        this.width = width;
        this.height = height;
        this.input = input;
        this.image = image;
        this.colorType = colorType;
        this.channelCount = channelCount;
        // Example: bit depth 16 gives 2, while depths 1, 2, 4 and 8 all give 1.
        this.rowBytes = this.bytesForBits(bitDepth);
        this.bitDepth = bitDepth;
        this.palette = palette;
        this.sampleMapper = sampleMapper;
        this.postProcessor = postProcessor;
    }

    // Calculate bytes needed to hold given bit count
    public int bytesForBits(int bits)
    {
        // Rounds up: 12 bits gives 1 plus 1 for the remainder, so 2 bytes; 0 bits gives 0.
        int bytes = bits / 8;
        if (bits % 8 > 0)
        {
            bytes++;
        }
        return bytes;
    }

    // Decode all PNG image rows - implemented by subclasses
    public abstract void decodeRows() throws ImageDecodeException, IOException;

    // Get pixel ARGB value based on color type
    public int pixelValue(SampleReader reader, int x) throws ImageDecodeException, IOException
    {
        int srcVal;
        int pixel;
        int saveVal;
        int a;
        int r;
        int g;
        int b;
        switch (this.colorType)
        {
            // Grey: the single sample, remapped if a mapper exists, fills red, green and blue at
            // full alpha. postProcessor receives the packed colour and the grey value.
            case 0:
            {
                srcVal = reader.getSample(x, 0);
                pixel = srcVal;
                if (this.sampleMapper != null)
                {
                    pixel = this.sampleMapper.map(srcVal);
                }

                srcVal = this.packRgb(pixel, pixel, pixel);
                if (this.postProcessor != null)
                {
                    srcVal = this.postProcessor.readAt(srcVal, pixel);
                }

                return srcVal;
            }

            // RGB: here pixel, r and g hold the red, green and blue samples. If postProcessor
            // runs, its alpha is kept and the colour is rebuilt from the mapped raw samples. The
            // arithmetic shift sign-extends alpha values of 128 and above, but packArgb's mask
            // removes that.
            case 2:
            {
                pixel = reader.getSample(x, 0);
                r = reader.getSample(x, 1);
                g = reader.getSample(x, 2);
                saveVal = this.packRgb(pixel, r, g);
                if (this.postProcessor != null)
                {
                    saveVal = this.postProcessor.readAt(saveVal, -1);
                }

                if (this.sampleMapper != null)
                {
                    a = (saveVal & 0xFF000000) >> 24;
                    pixel = this.sampleMapper.map(pixel);
                    r = this.sampleMapper.map(r);
                    g = this.sampleMapper.map(g);
                    saveVal = this.packArgb(a, pixel, r, g);
                }

                return saveVal;
            }

            case 3:
            {
                // Palette: the sample is an index, the palette gives the colour, and postProcessor
                // receives both the colour and the index.
                srcVal = reader.getIndex(x, 0);
                pixel = this.palette.lookup(srcVal);
                if (this.postProcessor != null)
                {
                    pixel = this.postProcessor.readAt(pixel, srcVal);
                }

                return pixel;
            }

            // Grey with alpha: only the grey sample goes through sampleMapper; alpha is used raw,
            // and postProcessor is not consulted.
            case 4:
            {
                srcVal = reader.getSample(x, 0);
                pixel = srcVal;
                a = reader.getSample(x, 1);
                r = pixel;
                if (this.sampleMapper != null)
                {
                    r = this.sampleMapper.map(pixel);
                }

                pixel = this.packArgb(a, r, r, r);
                return pixel;
            }

            // RGBA: samples 0 to 2 are colour and sample 3 is alpha, which packArgb takes first.
            // The shifted local names hold red, green and blue, and alpha is not remapped.
            case 6:
            {
                pixel = reader.getSample(x, 0);
                r = reader.getSample(x, 1);
                g = reader.getSample(x, 2);
                b = reader.getSample(x, 3);
                a = pixel;
                saveVal = g;
                int green = r;
                if (this.sampleMapper != null)
                {
                    a = this.sampleMapper.map(pixel);
                    green = this.sampleMapper.map(r);
                    saveVal = this.sampleMapper.map(g);
                }

                pixel = this.packArgb(b, a, green, saveVal);
                return pixel;
            }

            default:
            {
                // Colour types other than 0, 2, 3, 4 and 6 are rejected, with the type appended to
                // the message.
                throw new ImageDecodeException(DOMSerializer.b("") + this.colorType);
            }
        }
    }

    // Pack opaque RGB components into a 32-bit ARGB integer
    public final int packRgb(int r, int g, int b)
    {
        int result = this.packArgb(255, r, g, b);
        return result;
    }

    // Apply row filter based on type byte, returns filtered row
    public byte[] applyFilter(int typeByte, byte[] rawRow, byte[] previousRow, int bpp) throws ImageDecodeException, IOException
    {
        // The output is a fresh buffer of the raw row's length; previousRow is handed to the
        // filter unchanged.
        RowFilter filter = this.createFilter(typeByte, bpp);
        byte[] result = new byte[rawRow.length];
        filter.apply(rawRow, result, previousRow);
        return result;
    }

    // Create row filter based on type byte
    public RowFilter createFilter(int typeByte, int bpp) throws ImageDecodeException, IOException
    {
        RowFilter filter;
        // PNG filter types 0 to 4 are None, Sub, Up, Average and Paeth. bpp is the byte offset to
        // the corresponding byte of the previous pixel, and None does not need it.
        switch (typeByte)
        {
            case 0:
            {
                filter = new NoneFilter();
                break;
            }

            case 1:
            {
                filter = new SubFilter(bpp);
                break;
            }

            case 2:
            {
                filter = new UpFilter(bpp);
                break;
            }

            case 3:
            {
                filter = new AverageFilter(bpp);
                break;
            }

            case 4:
            {
                filter = new PaethFilter(bpp);
                break;
            }

            default:
            {
                throw new ImageDecodeException(MessageBuilder.decode((Object) "") + typeByte);
            }
        }

        return filter;
    }

    // Read and filter a single PNG row
    public byte[] readRow(InputStream in, int rowIndex, byte[] previousRow, int bpp) throws ImageDecodeException, IOException
    {
        byte[] raw = null;
        // read returns -1 at end of stream, so a missing filter byte is reported as a decode
        // error.
        int typeByte = in.read();
        if (typeByte < 0)
        {
            throw new ImageDecodeException(MessageBuilder.decode((Object) ""));
        }
        else
        {
            raw = readBytes(DOMSerializer.b(""), rowIndex, in, MessageBuilder.decode((Object) ""));
            byte[] filtered = this.applyFilter(typeByte, raw, previousRow, bpp);
            return filtered;
        }
    }

    // Pack alpha and RGB components into 32-bit ARGB
    public final int packArgb(int a, int r, int g, int b)
    {
        // Each component keeps only its low 8 bits. For example, a=255, r=16, g=32, b=64 gives
        // 0xFF102040, and a component of 256 becomes 0.
        int argb = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255) << 0;
        return argb;
    }
}
