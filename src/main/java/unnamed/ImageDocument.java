/*
 * Metadata subclass that passes the metadata object to Metadata's constructor and keeps the decode
 * size options and the configuration beside it; both fields are final and can only be read through
 * getters.
 */
package unnamed;

/** Image metadata that carries the options the image was decoded with and the processing configuration. */
public class ImageDocument extends Metadata implements ConfigSection {
    private final DecodeSizeOptions decoderOptions;
    private final DefaultConfig config;

    public ImageDocument(Object metadata, DecodeSizeOptions decoderOptions, DefaultConfig config) {
        super(metadata);
        this.decoderOptions = decoderOptions;
        this.config = config;
    }

    public DefaultConfig getConfig() {
        return config;
    }

    public DecodeSizeOptions getDecoderOptions() {
        return decoderOptions;
    }
}
