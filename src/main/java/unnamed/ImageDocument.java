package unnamed;

/** Image metadata that carries the options the image was decoded with and the processing configuration. */
public class ImageDocument extends Metadata implements ConfigSection {
    private final DecoderOptions2 decoderOptions;
    private final DefaultConfig config;

    public ImageDocument(Object metadata, DecoderOptions2 decoderOptions, DefaultConfig config) {
        super(metadata);
        this.decoderOptions = decoderOptions;
        this.config = config;
    }

    public DefaultConfig getConfig() {
        return config;
    }

    public DecoderOptions2 getDecoderOptions() {
        return decoderOptions;
    }
}
