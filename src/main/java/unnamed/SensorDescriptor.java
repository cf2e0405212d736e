/*
 * Immutable metadata value that holds the sensor width and a top and bottom row bound of the rows
 * masked from light.
 */
package unnamed;

/** Image metadata that describes the sensor: its width and the rows masked from light, which show the black level. */
public class SensorDescriptor extends Metadata {
    private final int width;
    private final int topRow;
    private final int bottomRow;

    /**
     * Stores the values as given, with no check on their order or sign.
     */
    public SensorDescriptor(int width, int topRow, int bottomRow) {
        this.width = width;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
    }

    public int getWidth() {
        return width;
    }

    public int getTopRow() {
        return topRow;
    }

    public int getBottomRow() {
        return bottomRow;
    }
}
