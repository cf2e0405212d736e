/*
 * Four int accessors; implementations decide how the bounds are held.
 */
package unnamed;

/** An area of cells: first and last row, first and last column. */
public interface RangeSpec {

    int getLowerStart();

    int getLowerEnd();

    int getStartValue();

    int getEndValue();
}
