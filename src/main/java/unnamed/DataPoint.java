/*
 * Declares access to a point's coordinates as a double array.
 */
package unnamed;

/** A point given by its coordinates. */
public interface DataPoint {
    double[] getCoordinates();
}
