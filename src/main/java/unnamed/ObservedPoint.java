/*
 * An immutable holder for one data point and its weight; nothing here checks that the weight is
 * positive or finite.
 */
package unnamed;

/** An observed point (x, y) with the weight of its residual in a fit. */
public class ObservedPoint {
    private final double x;
    private final double y;
    private final double weight;

    public ObservedPoint(double x, double y, double weight) {
        this.x = x;
        this.y = y;
        this.weight = weight;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWeight() {
        return weight;
    }
}
