package unnamed;

/**
 * Class that implements a simple least squares problem.
 * 
 */
public class ResidualCost implements Integral {

    /** Model function. */
    private final VectorFunction model;
    /** Target values for the model function at optimum. */
    private final double[] target;
    /** Weight matrix. */
    private final RealMatrix weightMatrix;
    
    /** Weights applied to the squared residuals. */
    private final double[] weights;

    /**
     * @param model Model function.
     * @param observed Observations.
     * @param weight Weight matrix.
     * @throws IllegalArgumentException if the
     * {@code observed} length and the {@code weight} dimension don't match.
     */
    public ResidualCost(final VectorFunction model,
                               final double[] observed,
                               final RealMatrix weight)
            throws IllegalArgumentException {
        if (observed.length != weight.getHeight()) {
            throw ErrorFactory.createMismatch(ErrorMessage.DIMENSIONS_MISMATCH,
                                                       observed.length, weight.getHeight());
        }

        this.model = model;
        this.target = observed.clone();
        this.weights = null;
        this.weightMatrix = weight.copy();
    }

    /**
     * @param model Model function.
     * @param observed Observations.
     */
    public ResidualCost(final VectorFunction model,
                               final double[] observed) {
        this.model = model;
        this.target = observed.clone();
        this.weights = null;
        this.weightMatrix = null;
    }
    /**
     * @param model Model function.
     * @param observed Observations.
     * @param weights Weights.
     * @throws IllegalArgumentException if the
     * {@code observed} and {@code weights} lengths don't match.
     */
    public ResidualCost(final VectorFunction model,
                               final double[] observed,
                               final double [] weights)
            throws IllegalArgumentException {
        if (observed.length != weights.length) {
            throw ErrorFactory.createMismatch(ErrorMessage.DIMENSIONS_MISMATCH,
                    observed.length, weights.length);
        }

        this.model = model;
        this.target = observed.clone();
        this.weights = weights.clone();
        this.weightMatrix = null;
    }



    public double chiSquared(final double[] point) throws EvaluationException {
        // Compute model values.

        double[] dif = model.value(point);

        if (dif.length != target.length) {
            throw new EvaluationException(point, ErrorMessage.DIMENSIONS_MISMATCH,
                    new Object[] { dif.length, target.length });
        }

        for (int i = 0; i < dif.length; ++i) {
            dif[i] -= target[i];
        }

        // The to-be-returned value.
        double chi2 = 0;

        // Sum the squared residuals

        if (weights != null) {
            // Use the simple array of weights
            for( int i = 0; i < dif.length; i++) {
                double tmp = dif[i];
                chi2 += weights[i] * tmp * tmp;
            }
        } else {
            if (weightMatrix != null) {
                // Apply the weight matrix to the residuals.
                dif = weightMatrix.multiplyRowVector(dif);
                for (double elem : dif) {
                    chi2 += elem * elem;
                }
            } else {
                for (double elem : dif) {
                    chi2 += elem * elem;
                }
            }
        }
        return chi2;
    }

}
