/*
 * Generic field element: adds, subtracts and multiplies with another element, and reports its
 * field.
 */
package unnamed;

/** An element of a field: values that can be added, subtracted and multiplied. */
public interface Shape<T> {
    T add(T a);

    T subtract(T a);

    T multiply(T a);

    /** @return the field this element belongs to */
    Field<T> getField();
}
