/*
 * Holds an optional array of doubles and evaluates a subclass-defined function over a range of an
 * array, sharing one set of argument checks. checkArguments validates a range and reports whether
 * it is non-empty, and checkWeights validates a weight array before passing on to it. The stored
 * array is cloned on the array setter and on getValues, while getInternalValues hands out the
 * stored reference itself. evaluateAll runs evaluate on that stored array.
 */
package unnamed;

public abstract class AbstractCombiner
        implements Copyable {

    private double[] values;

    public double[] getValues() {
        // Returns a clone, so callers cannot change the stored array; a null array stays null.
        return values == null ? null : (double[]) values.clone();
    }

    public double[] getInternalValues() {
        // Returns the stored array itself, so a caller's writes to it change this object's data.
        return values;
    }

    public boolean checkWeights(double[] values,
                                double[] weights,
                                int begin,
                                int length) {
        
        if (weights == null) {
            throw new NullArgumentException(ErrorMessage.NULL_ARGUMENT);
        }

        if (weights.length != values.length) {
            throw new LengthMismatchException(weights.length, values.length);
        }

        boolean containsPositiveWeight = false;
        // Only indexes begin through begin+length-1 are checked, so weights outside that range may
        // hold any value.
        for (int i = begin; i < begin + length; i++) {
            if (Double.isNaN(weights[i])) {
                throw ErrorFactory.create(ErrorMessage.NOT_A_NUMBER, i);
            }
            if (Double.isInfinite(weights[i])) {
                throw ErrorFactory.create(ErrorMessage.INFINITE_VALUE, weights[i], i);
            }
            if (weights[i] < 0) {
                throw ErrorFactory.create(ErrorMessage.NEGATIVE_VALUE, i, weights[i]);
            }
            if (!containsPositiveWeight && weights[i] > 0.0) {
                containsPositiveWeight = true;
            }
        }

        // At least one weight in range must be strictly positive; e.g. {0,0,0} fails here even
        // though no weight is negative.
        if (!containsPositiveWeight) {
            throw ErrorFactory.create(ErrorMessage.ALL_ZERO);
        }

        return checkArguments(values, begin, length);
    }

    public boolean checkArguments(double[] values, int begin, int length) {
        if (values == null) {
            throw new NullArgumentException(ErrorMessage.NULL_ARGUMENT);
        }
        if (begin < 0) {
            throw new NotPositiveException(ErrorMessage.NEGATIVE_START, Integer.valueOf(begin));
        }
        if (length < 0) {
            throw new NotPositiveException(ErrorMessage.NEGATIVE_LENGTH, Integer.valueOf(length));
        }
        if (begin + length > values.length) {
            throw ErrorFactory.create(ErrorMessage.SUBARRAY_OUT_OF_RANGE);
        }
        // A zero-length range is valid but returns false, so a caller can return a default value
        // instead of computing.
        if (length == 0) {
            return false;
        }
        return true;
    }

    public void setValues(double[] values,
                          int begin,
                          int length) {

        // Copies length elements starting at begin into a new array of exactly length elements.
        this.values = new double[length];
        System.arraycopy(values, begin, this.values, 0, length);
    }

    public abstract double evaluate(double[] values, int begin, int length);

    public void setValues(final double[] values) {
        this.values = values == null ? null : (double[]) values.clone();
    }

    public double evaluate(final double[] values) {
        // A length of 0 reduces the check to rejecting null, so values.length below is read only
        // for a non-null array.
        checkArguments(values, 0, 0);
        return evaluate(values, 0, values.length);
    }

    public double evaluateAll() {
        return evaluate(values);
    }

    public abstract Copyable copy();
}
