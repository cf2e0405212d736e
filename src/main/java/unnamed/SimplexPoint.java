/*
 * Pairs a coordinate array with its objective value. The constructor either copies the array or
 * keeps the caller's array. getCoordinates always returns a fresh copy, while
 * getMutableCoordinates exposes the stored array, so changes through it affect this point. decode
 * casts its argument to String.
 */
package unnamed;

/** A point of an optimizer and the value of the objective function there; also holds hidden text, whose method hands its text back as it is given. */
public class SimplexPoint {
    private final double[] coordinates;
    private final double value;

    /** @param copy whether to copy {@code coordinates} or use it as it is */
    public SimplexPoint(double[] coordinates, double value, boolean copy) {
        this.coordinates = copy ? coordinates.clone() : coordinates;
        this.value = value;
    }

    /** @return a copy of the coordinates */
    public double[] getCoordinates() {
        return coordinates.clone();
    }

    /** @return the coordinates (not a copy) */
    public double[] getMutableCoordinates() {
        return coordinates;
    }

    /** @return the value of the objective function at this point */
    public double getValue() {
        return value;
    }

    public static String decode(Object text) {
        return (String) text;
    }
}
