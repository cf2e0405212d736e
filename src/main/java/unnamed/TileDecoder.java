/*
 * Abstract adapter over a TileSource that subclasses fill with sample data. readTile gets a tile's
 * subband tree from the source and passes it to the subclass's fillTile before returning it.
 * create returns a DefaultTileDecoder, and getCount and getDepth pass through the source's
 * code-block origin values. A static table of strings is available from getTable.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import jj2000.j2k.image.ImgDataAdapter;
import jj2000.j2k.wavelet.analysis.SubbandAn;

public abstract class TileDecoder extends ImgDataAdapter implements CodecContext {
    public static final char MARKER_CODE = 'Q';
    /**
     * getTable returns this array itself, not a copy.
     */
    private static final String[][] LABELS = new String[][]{{StringDecoder.decode((Object) ""), jj2000.j2k.cON.b(""), StringDecoder.decode((Object) ""), null}, {jj2000.j2k.cON.b(""), StringDecoder.decode((Object) ""), jj2000.j2k.cON.b(""), ""}, {StringDecoder.decode((Object) ""), jj2000.j2k.cON.b(""), StringDecoder.decode((Object) ""), ""}};

    public TileSource source;

    public int getCount() {
        return source.getCbULX();
    }

    public abstract int getComponent(int index);

    public abstract void fillTile(SubbandAn cell, int tileY);

    public static TileDecoder create(TileSource source, J2KImageWriteParamJava param) {
        return new DefaultTileDecoder(source, param);
    }

    public int getDepth() {
        return source.getCbULY();
    }

    public abstract boolean isValid(int x, int y);

    public TileDecoder(TileSource source) {
        super(source);
        // Stored apart from the superclass so subclasses and the pass-through getters can call
        // TileSource methods.
        this.source = source;
    }

    public SubbandAn readTile(int tileX, int tileY) {
        SubbandAn cell = source.getAnSubbandTree(tileX, tileY);
        fillTile(cell, tileY);
        return cell;
    }

    public abstract int sampleAt(int x, int y);

    public static String[][] getTable() {
        return LABELS;
    }
}
