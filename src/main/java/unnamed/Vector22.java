/*
 * Immutable 2D point of double coordinates compared by exact value in equals and hashCode. toPoint
 * narrows it to a float Vector2f, and decode only casts its argument to String.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also a 2D point of double coordinates, the vertex type of {@link TriangleSet}.
 */
public class Vector22 {
    private final double x, y;

    public Vector22() {
        this(0, 0);
    }

    public Vector22(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /** Coordinate 0 (x) or 1 (y). */
    public double component(int i) {
        // Any index other than 0 returns y, so component(5) gives y.
        return i == 0 ? x : y;
    }

    public Vector2f toPoint() {
        return new Vector2f((float) x, (float) y);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector22 && ((Vector22) o).x == x && ((Vector22) o).y == y;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    public static String decode(Object text) {
        return (String) text;
    }
}
