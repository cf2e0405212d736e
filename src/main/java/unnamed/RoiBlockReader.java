/*
 * Wraps another BlockReader and, after each read, rescales region-of-interest samples in place.
 * create picks null region data when descaling is turned off or the prefix carries none, which
 * makes read a pure pass-through. Otherwise read looks up a shift for the current component and
 * fx, and walks the returned integer samples from the last one back to the first. Samples without
 * any of the top bitDepth magnitude bits are shifted up by that amount, while the other samples
 * have their low bits replaced by a single rounding bit. The remaining methods delegate to the
 * wrapped reader.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReadParamJava;

import solvazo.photo.MyImageFileFilter;

public class RoiBlockReader extends BlockReaderBase implements BlockReader {

    private BlockReader reader;
    public static final char ROI_MARK = 'R';
    private static final String[][] defaults = {{MyImageFileFilter.getString(""), null,
            StringKeys.getString(""), null}};

    public static String[][] getDefaults() {
        return RoiBlockReader.defaults;
    }
    private NamedComponent roiInfo;

    public RoiBlockReader(BlockReader source, NamedComponent roiInfo) {
        super(source);
        reader = source;
        this.roiInfo = roiInfo;
    }

    public int getNumComponents() {
        return reader.getNumComponents();
    }

    public int getNumLayers() {
        return reader.getNumLayers();
    }

    public static RoiBlockReader create(BlockReader source,
            J2KImageReadParamJava j2krParams, PrefixText pfx) {
        if (j2krParams.getNoROIDescaling() || pfx.roiInfo == null) {
            return new RoiBlockReader(source, null);
        }
        return new RoiBlockReader(source, pfx.roiInfo);
    }

    public PixelFormat applyRoi(int fx, int fy, int layers,
            ComponentSpec spec, PixelFormat img) {
        return read(fx, fy, layers, spec, img);
    }

    public PixelFormat read(int fx, int fy, int layers,
            ComponentSpec spec, PixelFormat img) {
        img = reader.read(fx, fy, layers, spec, img);

        boolean noRoi;
        // The same lookup runs again below and must yield an Integer shift.
        noRoi = (roiInfo == null || roiInfo.find(getComponent(), fx) == null);
        if (noRoi == false && img != null) {
            int[] data = (int[]) img.getData();
            int tt = img.x;
            int st = img.y;
            int w = img.width;
            int h = img.height;
            int shift = ((Integer) roiInfo.find(getComponent(), fx)).intValue();
            // With bitDepth 5, the mask is 31 shifted left by 26, covering bits 26 to 30 just
            // below the sign bit, and rest covers bits 0 to 25.
            int mask = ((1 << spec.bitDepth) - 1) << (31 - spec.bitDepth);
            int rest = Integer.MAX_VALUE & (~mask);
            int skip = img.scanWidth - w;
            // Starts at the last sample of the last row. With offset 0, scanWidth 10, w 8 and h 3,
            // i starts at 27; after one row it has dropped by 8 to 19, and subtracting skip 2
            // gives 17, the last sample of the row above.
            int i = img.offset + img.scanWidth * (h - 1) + w - 1;
            // Descale: shift up samples with no magnitude bits, round the rest
            for (int y = h; y > 0; --y) {
                for (int x = w; x > 0; --x) {
                    int val = data[i];
                    // The shift also moves the sign bit, so the sign is restored from the original
                    // value.
                    if ((val & mask) == 0) {
                        data[i] = val & 0x80000000 | val << shift;
                    } else if ((val & rest) != 0) {
                        // Keeps the sign and magnitude bits and sets only the top bit of rest, for
                        // example bit 25 when bitDepth is 5; samples whose rest bits are all zero
                        // are left unchanged.
                        data[i] = (val & (~rest)) | 1 << (30 - spec.bitDepth);
                    }
                    --i;
                }
                i -= skip;
            }
        }

        return img;
    }

    public ComponentSpec getSubbandSpec(int fs, int res) {
        return reader.getSubbandSpec(fs, res);
    }
}
