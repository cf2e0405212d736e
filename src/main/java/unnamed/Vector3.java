package unnamed;

/** A vector of real numbers. */
public interface Vector3 {
    int getDimension();

    double getEntry(int index);

    void setEntry(int index, double value);

    /** @return a new vector, the sum of this one and {@code v} */
    Vector3 addVector(Vector3 v);
}
