/*
 * Abstract JPEG 2000 codec stage built on jj2000's ImgDataAdapter that forwards level count, tile
 * count, subband lookup and pair support to a shared CodecContext. Subclasses supply the forward
 * and inverse transform for each tile and component. createCodec is the factory and returns a
 * StandardCodec. A static table of label rows is also exposed to callers.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import jj2000.j2k.StringSpec;
import jj2000.j2k.entropy.StdEntropyCoderOptions;
import jj2000.j2k.image.ImgDataAdapter;
import jj2000.j2k.wavelet.analysis.SubbandAn;

public abstract class Jpeg2000CodecBase extends ImgDataAdapter implements CodingParams, StdEntropyCoderOptions {
    public static final char SEPARATOR = 67;
    /**
     * This is the same context that is handed to the superclass constructor, and the query methods
     * here read it from this field. Reassigning it redirects only those methods, not the
     * superclass.
     */
    public CodecContext delegate;

    public Jpeg2000CodecBase(CodecContext instance) {
        super(instance);
        this.delegate = instance;
    }

    public int getLevels() {
        return this.delegate.getLevels();
    }

    /**
     * Always returns a StandardCodec, handing it the context, the code-block spec, the size option
     * and the seven string specs in the order given.
     */
    public static Jpeg2000CodecBase createCodec(CodecContext delegate, J2KImageWriteParamJava params, CodeBlockSpec imageSource, CodeBlockSizeOption componentInfo, StringSpec firstSpec, StringSpec secondSpec, StringSpec thirdSpec, StringSpec fourthSpec, StringSpec fifthSpec, StringSpec sixthSpec, StringSpec seventhSpec) {
        return new StandardCodec(delegate, imageSource, componentInfo, firstSpec, secondSpec, thirdSpec, fourthSpec, fifthSpec, sixthSpec, seventhSpec);
    }

    public SubbandAn getSubband(int val, int idx) {
        return this.delegate.getSubband(val, idx);
    }

    public abstract int transformForward(int tile, int component);

    public abstract int transformInverse(int tile, int component);

    public int getTileCount() {
        return this.delegate.getTileCount();
    }

    public boolean supportsPair(int idx, int arity) {
        return this.delegate.supportsPair(idx, arity);
    }

    /**
     * Nine rows of four labels each. The first and last rows use plain literals at their ends, and
     * the last cell of the last row is null, so readers must allow for a null entry.
     */
    private static final String[][] labelTable = new String[][]{new String[]{"", StringDecoder.decode(""), StringDecoderAlt.decode(""), ""}, new String[]{StringDecoder.decode(""), StringDecoderAlt.decode(""), StringDecoder.decode(""), StringDecoderAlt.decode("")}, new String[]{StringDecoder.decode(""), StringDecoderAlt.decode(""), StringDecoder.decode(""), StringDecoderAlt.decode("")}, new String[]{StringDecoder.decode(""), StringDecoderAlt.decode(""), StringDecoder.decode(""), StringDecoderAlt.decode("")}, new String[]{StringDecoder.decode(""), StringDecoderAlt.decode(""), StringDecoder.decode(""), StringDecoderAlt.decode("")}, new String[]{StringDecoder.decode(""), StringDecoderAlt.decode(""), StringDecoder.decode(""), StringDecoderAlt.decode("")}, new String[]{StringDecoder.decode(""), StringDecoderAlt.decode(""), StringDecoder.decode(""), StringDecoderAlt.decode("")}, new String[]{StringDecoder.decode(""), StringDecoderAlt.decode(""), StringDecoder.decode(""), StringDecoderAlt.decode("")}, new String[]{"", StringDecoder.decode(""), StringDecoderAlt.decode(""), null}};

    /**
     * Returns the shared array itself, so writes by one caller change the table that every other
     * caller sees.
     */
    public static String[][] getLabelTable() {
        return labelTable;
    }
}
