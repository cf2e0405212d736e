/*
 * Acts as a movable cursor on a RealVector: the index picks the entry, and getValue and setValue
 * go to the vector itself, so they see changes made to it after the entry was made.
 */
package unnamed;

/** An entry of a vector: an index that can be moved, and the vector's value at it. */
public class VectorEntry {
    private final RealVector vector;
    /**
     * Starts at 0 and is not checked against the vector's dimension here.
     */
    private int index;

    public VectorEntry(RealVector vector) {
        this.vector = vector;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public double getValue() {
        return vector.getEntry(index);
    }

    public void setValue(double value) {
        vector.setEntry(index, value);
    }
}
