package unnamed;

/**
 * Provides the origin and size of a component and creates ImageRegion
 * blocks from it.
 */

public final class ComponentGeometry {

    private final Extent4Provider altSource;
    /**
     * Horizontal component size in grid units
     */

    private final int width;
    /**
     * Vertical component size in grid units
     */

    private final int height;
    /**
     * Horizontal component origin in grid coords
     */

    private final int originX;
    /**
     * Vertical component origin in grid coords
     */

    private final int originY;
    /**
     * Component source
     */
    private final ImageRegion source;

    /**
     * Returns X origin of the component in grid coords
     *
     * @return X origin
     */
    public int getOriginX() {

        return originX;
    }

    /**
     * Returns a block with given origin and size
     *
     * @param originX origin X
     * @param originY origin Y
     * @param width   width
     * @param height  height
     */
    public ImageRegion getBlock(int originX, int originY, int width, int height) {

        if (altSource == null)
            return source.subRegion(originX, originY, width, height);
        else
            return altSource.createRegion(originX, originY, width, height);

    }

    /**
     * Returns Y origin of the component in grid coords
     *
     * @return Y origin
     */
    public int getOriginY() {

        return originY;
    }

    /**
     * Creates ComponentGeometry object associated with ImageRegion, taking
     * its origin and size from the region's bounds.
     *
     * @param source component ImageRegion source
     * @see ImageRegion
     */
    public ComponentGeometry(ImageRegion source) {

        altSource = null;
        this.source = source;

        this.originX = source.getTop();
        this.originY = source.getLeft();
        this.width = (source.getBottom() - source.getTop()) + 1;
        this.height = (source.getRight() - source.getLeft()) + 1;
    }

    /**
     * Returns X size of the component in grid units
     *
     * @return X size
     */
    public int getWidth() {

        return width;
    }

    /**
     * Creates ComponentGeometry object associated with an Extent4Provider,
     * with a size of one grid unit in each direction.
     *
     * @param source component Extent4Provider source
     * @see Extent4Provider
     */
    public ComponentGeometry(Extent4Provider source) {

        this.altSource = source;
        this.source = null;

        this.originX = source.getHeight();
        this.originY = source.getWidth();
        this.width = 1;
        this.height = 1;
    }

    /**
     * Returns Y size of the component in grid units
     *
     * @return Y size
     */
    public int getHeight() {

        return height;
    }
}
