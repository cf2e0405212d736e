/*
 * Accessors for three polygons, a dimension array, an origin and a norm, all typed by the shape
 * parameter.
 */
package unnamed;

public interface Lattice<T extends Shape<T>> {
    Polygon<T> getUpper();

    Polygon<T> getLower();

    Polygon<T> getCenter();

    int[] getDimensions();

    T getOrigin();

    Transformable<T> getNorm();
}
