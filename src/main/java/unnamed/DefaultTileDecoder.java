/*
 * Wraps a jj2000 StdQuantizer built from the same tile source and writer settings. Each query
 * either forwards to that quantizer or to an inherited TileDecoder method, so this class keeps no
 * quantization state of its own.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import jj2000.j2k.quantization.quantizer.StdQuantizer;
import jj2000.j2k.wavelet.analysis.SubbandAn;

/** The scalar dead-zone quantizer: hands the work to jj2000's StdQuantizer over the same source and settings. */
public class DefaultTileDecoder extends TileDecoder {
    private final Std quantizer;

    public DefaultTileDecoder(TileSource source, J2KImageWriteParamJava param) {
        super(source);
        // The same source object goes both to super and to the quantizer.
        quantizer = new Std(source, param);
    }

    /** Maximum magnitude bits of a component. */
    public int getComponent(int c) {
        return quantizer.getMaxMagBits(c);
    }

    /** Sets the step sizes and magnitude bits of every subband of the tree. */
    public void fillTile(SubbandAn sb, int c) {
        quantizer.calcSbParams(sb, c);
    }

    /** Whether the step sizes of a tile-component are derived from the LL band's. */
    public boolean isValid(int t, int c) {
        return quantizer.isDerived(t, c);
    }

    /** Guard bits of a tile-component. */
    public int sampleAt(int t, int c) {
        return quantizer.getNumGuardBits(t, c);
    }

    public int getLevels() {
        return getCount();
    }

    public int getTileCount() {
        return getDepth();
    }

    /**
     * Forwards to the inherited readTile with the same tile and component indices.
     */
    public SubbandAn getSubband(int t, int c) {
        return readTile(t, c);
    }

    public boolean supportsPair(int t, int c) {
        return quantizer.isReversible(t, c);
    }

    /**
     * Std redeclares calcSbParams so that code in this package can call it. The StdQuantizer
     * method is protected in another package, so fillTile could not reach it through a plain
     * StdQuantizer.
     */
    private static final class Std extends StdQuantizer {
        Std(TileSource source, J2KImageWriteParamJava param) {
            super(source, param);
        }

        protected void calcSbParams(SubbandAn sb, int c) {
            super.calcSbParams(sb, c);
        }
    }
}
