/*
 * Interface exposing the two parameters of a Cauchy distribution as doubles.
 */
package unnamed;

/** Cauchy distribution: location (median) and scale. */
public interface CauchyModel {
    double getLocation();

    double getScale();
}
