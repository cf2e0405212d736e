package unnamed;

/**
 * Size and opacity of an image source.
 */
public interface Dimensions {

    /**
     * @return The width of the image
     */
    int getWidth();

	/**
	 * @return The height of the image
	 */
	int getHeight();

	/**
	 * @return whether the image is opaque
	 */
    boolean isOpaque();
}
