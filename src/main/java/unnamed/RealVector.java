/*
 * Declares a real vector: its size, indexed reads and writes, a new-vector sum, in-place unit
 * scaling, copies and an iterator over non-zero entries.
 */
package unnamed;

import java.util.Iterator;

/** A vector of real numbers. */
public interface RealVector {
    int getDimension();

    double getEntry(int index);

    /**
     * Writes in place, unlike addVector, which returns a new vector.
     */
    void setEntry(int index, double value);

    /** @return a new vector, the sum of this one and {@code v} */
    RealVector addVector(RealVector v);

    /** Divides this vector by its norm, in place. */
    void unitize();

    /** @return an iterator over the non-zero entries */
    Iterator<VectorEntry> sparseIterator();

    /** @return a copy of this vector */
    RealVector copyVector();

    /** @return a copy of the entries */
    double[] getData();
}
