package unnamed;

import java.io.IOException;

/**
 * A decoder that reads images by their number.
 */
public interface ImageIndex {

  void setLabels(FieldLabels x) throws IOException;

  ImageEntry[] readImages(int x, int minx) throws IOException;

  ImageEntry readImage(int imgnum) throws IOException;

  void setCurrentImage(int x);

  int getImageCount();

}
