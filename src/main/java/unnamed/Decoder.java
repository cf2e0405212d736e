/*
 * Keeps the RasterFiller given at construction for this class and its subclasses; its static
 * decode only casts its argument to String.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * An instance decodes image data and hands the samples to its raster filler.
 */
public class Decoder {
    protected final RasterFiller filler;

    public Decoder(RasterFiller filler) {
        this.filler = filler;
    }

    public static String decode(Object text) {
        return (String) text;
    }
}
