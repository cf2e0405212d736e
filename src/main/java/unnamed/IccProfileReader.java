/*
 * Reads ICC profile data in two ways. readProfile asks Java Image I/O for the colour space of a
 * file's first image type. read parses a profile's raw bytes into an IccProfileDirectory: header
 * fields first, then one entry per tag.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/** Reads the header and tag table of an ICC colour profile. */
public class IccProfileReader {
    /** The ICC profile of an image file (the colour space its reader gives), or null. */
    public static ICC_Profile readProfile(File file) throws IOException {
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            // When createImageInputStream returns null or no reader knows the file, the method
            // returns null.
            Iterator<ImageReader> it = in == null ? null : ImageIO.getImageReaders(in);
            if (it == null || !it.hasNext()) return null;
            ImageReader r = it.next();
            try {
                r.setInput(in);
                ColorSpace cs = r.getImageTypes(0).next().getColorModel().getColorSpace();
                return cs instanceof ICC_ColorSpace ? ((ICC_ColorSpace) cs).getProfile() : null;
            } finally {
                r.dispose();
            }
        }
    }

    public IccProfileDirectory read(byte[] data) throws ImageDecodeException {
        // The 128 header bytes and the 4-byte tag count at offset 128 must all be present.
        if (data.length < 132) {
            throw new ImageDecodeException(String.valueOf(data.length));
        }
        IccProfileDirectory dir = new IccProfileDirectory();
        dir.set(IccProfileDirectory.PROFILE_SIZE, Integer.toString(IccProfileDirectory.int32(data, 0)));
        dir.set(IccProfileDirectory.CMM_TYPE, IccProfileDirectory.signature(data, 4));
        // Byte 8 holds the major version, and the high and low nibbles of byte 9 hold the minor
        // and bug-fix versions, so 04 30 gives "4.3.0".
        dir.set(IccProfileDirectory.VERSION, (data[8] & 0xFF) + "." + ((data[9] & 0xF0) >> 4) + "." + (data[9] & 0x0F));
        dir.set(IccProfileDirectory.DEVICE_CLASS, IccProfileDirectory.signature(data, 12));
        dir.set(IccProfileDirectory.COLOR_SPACE, IccProfileDirectory.signature(data, 16));
        dir.set(IccProfileDirectory.CONNECTION_SPACE, IccProfileDirectory.signature(data, 20));
        int count = IccProfileDirectory.int32(data, 128);
        // Long arithmetic keeps 12 * count from overflowing, and a count with its top bit set
        // reads as negative; for example, two tags need 156 bytes.
        if (count < 0 || 132 + 12L * count > data.length) {
            throw new ImageDecodeException(String.valueOf(count));
        }
        for (int i = 0; i < count; i++) {
            int p = 132 + 12 * i;
            // Each 12-byte row holds a signature, an offset and a size, and the row is stored
            // under its signature as "offset+size".
            dir.set(IccProfileDirectory.signature(data, p),
                    IccProfileDirectory.int32(data, p + 4) + "+" + IccProfileDirectory.int32(data, p + 8));
        }
        return dir;
    }
}
