/*
 * Base ImageIO reader that holds a replaceable default DecodeParam, starting at
 * DecodeParam.DEFAULT, and passes its provider up to ImageReader.
 */
package unnamed;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

public abstract class BaseImageReader extends ImageReader {

    @Nonnull
    private DecodeParam defaultReadParam = DecodeParam.DEFAULT;

    @Override
    @Nonnull
    public final DecodeParam getDefaultReadParam() {
        return defaultReadParam;
    }

    /**
     * Sets the default read param.
     *
     * @param defaultReadParam readParam
     */
    public final void setDefaultReadParam(@Nonnull final DecodeParam defaultReadParam) {
        // @Nonnull is not enforced at run time, so this check is what keeps getDefaultReadParam
        // from ever returning null.
        if (defaultReadParam == null) {
            throw new IllegalArgumentException(ReaderMessages.decode(""));
        }
        this.defaultReadParam = defaultReadParam;
    }

    public BaseImageReader(@Nonnull final ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }
}
