/*
 * Prints a diagnostic description of a BufferedImage to standard output, and each line starts with
 * a caller-supplied prefix. dumpImage prints a header line, then the color space of the image's
 * color model, then the image properties; dump calls it with an empty prefix. For an ICC color
 * space the raw profile bytes are parsed by IccProfileReader, and the resulting directory prints
 * itself with the same prefix. Other color spaces only report their class name. A static
 * unscramble helper transforms a string character by character.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.IOException;

public class ColorSpaceDumper {
    private String typeName(ColorSpace colorSpace) {
        // Maps the numeric color space type to a label; a type without its own case falls through
        // to the default label.
        switch (colorSpace.getType()) {
            case ColorSpace.TYPE_RGB:
                return ByteStream2.decodeText("");
            case ColorSpace.TYPE_CMYK:
                return DumpText.decode("");
            case ColorSpace.CS_sRGB:
                return DumpText.decode("");
            case ColorSpace.CS_CIEXYZ:
                return DumpText.decode("");
            case ColorSpace.CS_PYCC:
                return DumpText.decode("");
            case ColorSpace.CS_GRAY:
                return ByteStream2.decodeText("");
            case ColorSpace.CS_LINEAR_RGB:
                return ByteStream2.decodeText("");
            default:
                return ByteStream2.decodeText("");
        }
    }

    public void dumpProperties(String s, BufferedImage image) {
        String[] properties = image.getPropertyNames();
        // getPropertyNames returns null when the image has no properties, so one line is printed
        // instead of running the loop.
        if (properties == null) {
            System.out.println(new StringBuffer().append(s).append(DumpText.decode("")).toString());
            return;
        }

        for (int i = 0;i < properties.length;i++) {
            String property = properties[i];
            // Prints one line per property, pairing the name with the value getProperty returns
            // for it.
            System.out.println(new StringBuffer().append(s).append(ByteStream2.decodeText("")).append(property).append(DumpText.decode("")).append(image.getProperty(property)).toString());
        }
    }

    public void dumpColorSpace(String s, ColorSpace colorSpace) throws ImageDecodeException, IOException {
        System.out.println(new StringBuffer().append(s).append(ByteStream2.decodeText("")).append(DumpText.decode("")).append(colorSpace.getType()).append(ByteStream2.decodeText("")).append(typeName(colorSpace)).append(DumpText.decode("")).toString());

        // Only ICC-based color spaces carry a profile that can be parsed; for the rest, the class
        // name is the only extra detail printed.
        if (!(colorSpace instanceof ICC_ColorSpace)) {
            System.out.println(new StringBuffer().append(s).append(ByteStream2.decodeText("")).append(DumpText.decode("")).append(colorSpace.getClass().getName()).toString());
            return;
        }

        ICC_ColorSpace iccColor = (ICC_ColorSpace) colorSpace;
        ICC_Profile profile = iccColor.getProfile();
        // getData gives the serialized profile bytes, which IccProfileReader turns into a
        // directory that can print itself.
        byte[] profileBytes = profile.getData();
        IccProfileReader iccProfileReader = new IccProfileReader();
        IccProfileDirectory iccProfileDirectory = iccProfileReader.read(profileBytes);

        iccProfileDirectory.dump(s);
    }

    public void dump(BufferedImage image) throws ImageDecodeException, IOException {
        dumpImage("", image);
    }

    public void dumpImage(String s, BufferedImage image) throws ImageDecodeException, IOException {
        System.out.println(new StringBuffer().append(s).append(ByteStream2.decodeText("")).append(DumpText.decode("")).toString());

        ColorModel colorModel = image.getColorModel();
        ColorSpace colorSpace = colorModel.getColorSpace();
        dumpColorSpace(s, colorSpace);
        dumpProperties(s, image);
    }

    // XORs the characters from the end with two alternating masks
    public static java.lang.String unscramble(java.lang.Object encoded) {
        int scrambleMask = 5 << 4;
        String s = (String) encoded;
        encoded = s;
        int len = s.length();
        char[] chars = new char[len];
        // Walks from the last character towards the first. The last character always takes
        // maskMain and the one before it takes maskAlt; for a 3-character string, indices 2 and 0
        // use maskMain and index 1 uses maskAlt.
        int loopVar = len - 1;
        int maskAlt = (3 ^ 5) << 4 ^ 4 << 1, maskMain = 4 << 4 ^ (3 ^ 5) << 1;
        while(loopVar >= 0) {
            char inChar = ((String) encoded).charAt(loopVar);
            chars[loopVar--] = (char) (inChar ^ maskMain);
            // For an odd length this stops after index 0 is written, so the next read never uses
            // index -1.
            if(loopVar < 0) {
                break;
            }
            inChar = ((String) encoded).charAt(loopVar);
            chars[loopVar--] = (char) (inChar ^ maskAlt);
        }
        return new String(chars);
    }
}
