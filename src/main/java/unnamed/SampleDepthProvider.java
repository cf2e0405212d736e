/*
 * Gives a black-level adjuster its sample depth and black levels from the source's metadata. init
 * must run first: it caches the metadata and the upper-cased, trimmed format name that the other
 * two methods read.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceConfigurationError;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class SampleDepthProvider extends BlackLevelAdjuster {

    private @CheckForNull String formatName;
    private @CheckForNull ImageMetadata decoderParams;

    @Override
    public void init(
            final @Nonnull ReadContext context) throws Exception {

        decoderParams = (ImageMetadata) context.getSource().getMetadata();

        formatName = ((ImageNode) context.getSource()).getFormat().getName().toUpperCase().trim();

    }

    @Override
    public double getMaxLevel(final @Nonnull ReadContext context) {

        // Without a depth in the metadata, 12 bits is assumed; otherwise only the first sample's
        // depth is used.
        int bpp = 12;

        if (decoderParams.hasBitsPerSample()) {

            bpp = decoderParams.getBitsPerSample()[0];

        }

        // Either of these two format names forces 16 bits, overriding the metadata.
        if (ConstantLookup.decode((Object) "").equals(formatName) ||
                ServiceConfigurationError.b("").equals(formatName)) {

            bpp = 16;
        }

        // The result is the largest unsigned value of bpp bits, so 12 gives 4095 and 16 gives
        // 65535.
        return (1 << bpp) - 1;

    }

    @Override
    public @Nonnull int[] getBlackLevels(
            final @Nonnull ReadContext context) {

        // Zeros are returned when the metadata has no black levels; otherwise only its first three
        // entries are copied.
        final int[] bl = {0, 0, 0};

        if (decoderParams.hasBlackLevels()) {

            final int[] keys = decoderParams.getBlackLevels();

            bl[0] = keys[0];

            bl[1] = keys[1];

            bl[2] = keys[2];
        }

        return bl;
    }
}
