/*
 * Adds to a jj2000 code-block wavelet data source accessors for tile convolvers, tile counts and
 * row counts, each keyed by level and orientation.
 */
package unnamed;

public interface TileSource extends jj2000.j2k.wavelet.analysis.CBlkWTDataSrc, CellGrid
{
   public abstract Convolver[] getTiles(int level, int orient);

   public abstract Convolver[] getTilesAt(int level, int orient);

   public abstract int getTileCount(int level, int orient);

   public abstract int countRows(int level, int orient);
}
