/*
 * Generic contract for objects that map arrays of one Shape type, polygons and point sequences,
 * report whether they are valid and produce a polygon copy. The mapping methods may throw
 * IllegalArgumentException or GeometryException.
 */
package unnamed;

public interface Transformable<T extends Shape<T>>
{
    T[] transformAll( T[] shapes ) throws IllegalArgumentException, GeometryException;
    
    Polygon<T> transform( Polygon<T> matrix ) throws IllegalArgumentException, GeometryException;

    Sequence<T> transformPoints( Sequence<T> points ) throws IllegalArgumentException, GeometryException;
    
    boolean isValid();
    
    Polygon<T> copy() throws GeometryException;
}
