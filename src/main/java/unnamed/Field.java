/*
 * Gives the zero element of a Shape type, which FieldStore returns for unset keys.
 */
package unnamed;

/** A field: the set of values of one {@link Shape} type and its neutral elements. */
public interface Field<T> {
    T getZero();
}
