/*
 * Sized marker with an inner marker that can create ImageRegions from coordinates.
 */
package unnamed;

public interface Extent4Provider extends MarkerInterface {

   public MarkerInterface getInner();

   public int getWidth();

   public int getHeight();

   public ImageRegion createRegion(int x, int y, int w, int h);

}
