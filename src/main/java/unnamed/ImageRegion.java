package unnamed;

/**
 * A rectangular region of values.
 */
public interface ImageRegion extends MatrixValue {

  /**
   * Returns the value at a position relative to this region.
   */
  TileValue getRelativeValue(int x, int y);

  boolean containsRow(int a_imgNumber);

  /**
   * Returns the value at the given position.
   */
  TileValue getValue(int x, int y);

  int getTop();

  /**
   * Returns a region placed relative to this one.
   */
  ImageRegion subRegion(int x, int y, int width, int height);

  int getBottom();

  int getLeft();

  boolean containsColumn(int a_imgNumber);

  int getRight();

  boolean contains(int x, int y);

  int getHeight();

  int getWidth();

}
