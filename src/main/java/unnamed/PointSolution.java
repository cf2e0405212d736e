/*
 * Exposes coordinates as a list of doubles and builds new individuals from changed lists, leaving
 * this one as it is.
 */
package unnamed;

import java.util.List;

/** An individual made of real coordinates. */
public interface PointSolution extends Individual {
    List<Double> getCoordinates();

    /** @return a new individual of this kind with the given coordinates */
    Individual copyWithCoordinates(List<Double> coordinates);
}
