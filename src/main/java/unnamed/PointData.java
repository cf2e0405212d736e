/*
 * Wraps a coordinate array without copying; getCoordinates hands back the same array, so writes to
 * it change the metadata.
 */
package unnamed;

/** Image metadata that holds a point, as x then y coordinate (null where there is none). */
public class PointData extends Metadata {
    private final double[] coordinates;

    public PointData(double[] coordinates) {
        this.coordinates = coordinates;
    }

    public double[] getCoordinates() {
        return coordinates;
    }
}
