package unnamed;

import jj2000.j2k.image.ImgData;
import jj2000.j2k.wavelet.analysis.SubbandAn;

/** The code-block source of a JPEG 2000 coding stage: its tiles, analysis subband trees and code-block grid origin. */
public interface CodecContext extends ImgData {
    /** The horizontal origin of the code-block partition. */
    int getLevels();

    /** The vertical origin of the code-block partition. */
    int getTileCount();

    /** The root of the analysis subband tree of a tile-component. */
    SubbandAn getSubband(int tile, int component);

    /** Whether a tile-component is coded reversibly. */
    boolean supportsPair(int tile, int component);
}
