package unnamed;

/**
 * The position and size of a frame within an image.
 */
public interface ImageFrame extends ModeFlags {

  /**
   * Returns the width of the frame.
   */
  int getWidth();

  /**
   * Returns the leftmost x coordinate of this frame.
   */
  int getLeft();

  /**
   * Returns the uppermost y coordinate of this frame.
   */
  int getTop();

  /**
   * Sets the leftmost x coordinate of this frame.
   */
  void setLeft(int a_leftX);

  /**
   * Sets the uppermost y coordinate of this frame.
   */
  void setTop(int a_topY);

  /**
   * Sets the width of the frame.
   */
  void setWidth(int a_width);

  /**
   * Sets the height of the frame.
   */
  void setHeight(int a_height);

  /**
   * Returns the height of the frame.
   */
  int getHeight();

}
