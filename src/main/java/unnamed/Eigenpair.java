/*
 * Keeps a vector's entries in one double array, and its arithmetic builds new vectors after a
 * length check.
 */
package unnamed;

/** A vector of real numbers stored in an array. */
public class Eigenpair extends AbstractRealVector {
    private final double[] data;

    public Eigenpair(int size) {
        this.data = new double[size];
    }

    /** @param copy whether to copy {@code data} or use it as it is */
    public Eigenpair(double[] data, boolean copy) {
        this.data = copy ? data.clone() : data;
    }

    /** @return the array holding the entries (not a copy) */
    public double[] getArray() {
        return data;
    }

    /**
     * Copies the array, so changes to the copy leave this vector alone.
     */
    public Eigenpair copyVector() {
        return new Eigenpair(data, true);
    }

    /** @return a copy of the entries */
    public double[] getData() {
        return data.clone();
    }

    public int getDimension() {
        return data.length;
    }

    public double getEntry(int index) {
        return data[index];
    }

    public void setEntry(int index, double value) {
        data[index] = value;
    }

    /**
     * sum is already a fresh clone, so it is wrapped without a second copy; the argument may be
     * any RealVector.
     */
    public RealVector addVector(RealVector v) {
        checkSize(v.getDimension());
        double[] sum = data.clone();
        for (int i = 0; i < sum.length; i++) {
            sum[i] += v.getEntry(i);
        }
        return new Eigenpair(sum, false);
    }

    public double dotProduct(RealVector v) {
        checkSize(v.getDimension());
        double dot = 0;
        for (int i = 0; i < data.length; i++) {
            dot += data[i] * v.getEntry(i);
        }
        return dot;
    }

    /**
     * Wraps v without copying and uses dotProduct, so a length other than this vector's length
     * throws.
     */
    public double dot(double[] v) {
        return dotProduct(new Eigenpair(v, false));
    }

    /**
     * The exception gets the other length first and this vector's length second, e.g. 3 and 4.
     */
    private void checkSize(int size) {
        if (size != data.length) {
            throw ErrorFactory.createException(ErrorMessage.VECTOR_LENGTH_MISMATCH, size, data.length);
        }
    }
}
