/*
 * ImageNode.getGeometry gets this view by casting its primary metadata.
 */
package unnamed;

/** The default crop of a raw image (origin, size and scale, each x then y) as its image file directory gives it. */
public interface ImageGeometry {
    Value[] getOffsets();

    Value[] getSizes();

    boolean hasScales();

    Value[] getScales();
}
