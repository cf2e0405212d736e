package unnamed;

public class HaarTransform {

    public double[] transformSignal(final Function f, final double min,
            final double max, final int nPts)
            throws EvaluationException, IllegalArgumentException {
        double[] transformed = SignalUtil.sample(f, min, max, nPts);
        double[] result = haarTransform(transformed);
        return result;
    }

    public int[] transformInts(final int[] f)
            throws IllegalArgumentException {
        int[] transformed = haarTransformInts(f);
        return transformed;
    }

    public double[] haarTransform(final double[] data)
            throws IllegalArgumentException {

        // N = size of input data array
        int size = data.length;

        int halfSize = size / 2;

        if (!SignalUtil.isPowerOfTwo(size)) {
            throw ErrorFactory.createIllegalArgumentException(ErrorMessage.NOT_POWER_OF_TWO, size);
        }

        // allocate space for transformed data
        double[] tdata = new double[size];

        // clone data array to preserve it; the arrays are swapped before the first pass
        double[] inputArray = tdata;
        double[] outputArray = (double[]) data.clone();

        // Successive orders of approximation by summing and differencing
        for (int step = 1; step < size; step <<= 1) {   // i.e. step *= 2

            // swap input and output arrays
            double[] temp = inputArray;
            inputArray = outputArray;
            outputArray = temp;

            // 1st half of output array contains summed elements
            for (int i = 0; i < halfSize; i++) {
                int index2i = 2 * i;
                outputArray[i] = inputArray[index2i] + inputArray[index2i + 1];
            }

            // 2nd half of output array contains differenced elements
            for (int i = halfSize; i < size; i++) {
                int index2i = 2 * i;
                outputArray[i] = inputArray[index2i - size]
                        - inputArray[index2i - size + 1];
            }
        }

        return outputArray;
    }

    /**
     * This method implements inverse transform of signal function.
     *
     * @param f    original signal function
     * @param min  min function domain value
     * @param max  max function domain value
     * @param nPts number of sample points
     */
    public double[] inverseTransformSignal(final Function f,
            final double min, final double max,
            final int nPts)
            throws EvaluationException, IllegalArgumentException {

        double[] transformed = SignalUtil.sample(f, min, max, nPts);
        transformed = haarTransform(transformed);
        return SignalUtil.scale(transformed, 1.0 / nPts);
    }

    public int[] haarTransformInts(final int[] data)
            throws IllegalArgumentException {

        // N = size of input data array
        int size = data.length;

        int halfSize = size / 2;

        // Algorithm only works for data.length a power of 2.
        if (!SignalUtil.isPowerOfTwo(size)) {
            throw ErrorFactory.createIllegalArgumentException(ErrorMessage.NOT_POWER_OF_TWO, size);
        }

        int[] tdata = new int[size];

        int[] inputArray = tdata;
        int[] outputArray = (int[]) data.clone();

        // Successive orders of approximation by summing and differencing
        for (int step = 1; step < size; step <<= 1) {   // i.e. step *= 2

            // swap input and output arrays
            int[] temp = inputArray;
            inputArray = outputArray;
            outputArray = temp;

            // 1st half contains summed elements
            for (int i = 0; i < halfSize; i++) {
                int index2i = 2 * i;
                outputArray[i] =
                        inputArray[index2i] + inputArray[index2i + 1];
            }

            // 2nd half contains differenced elements
            for (int i = halfSize; i < size; i++) {
                int index2i = 2 * i;
                outputArray[i] =
                        inputArray[index2i - size]
                                - inputArray[index2i - size + 1];
            }
        }

        return outputArray;
    }

    public double[] transformDoubles(final double[] data)
            throws IllegalArgumentException {

        double[] result = haarTransform(data);
        return result;
    }

    /**
     * Returns the inverse Haar transform of data array.
     */
    public double[] inverseHaarTransform(final double[] data)
            throws IllegalArgumentException {

        final double[] resultArray = haarTransform(data);

        return SignalUtil.scale(resultArray, 1.0 / data.length);
    }
}
