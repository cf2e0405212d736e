/*
 * A run starts with initialize, which takes the measurements and parameters from the problem and
 * sizes the arrays. Subclasses then call updateResidualsAndCost and updateJacobian as they
 * iterate. The cost evaluations also serve as the iteration count, and their limit stops a run
 * that does not converge.
 */
package unnamed;

/**
 * Base of the least-squares estimators: holds the measurements and parameters of the problem, the weighted residuals,
 * the cost (root of the weighted sum of squared residuals) and the Jacobian of the residuals (row-major, rows x cols).
 */
@Deprecated
public abstract class BaseOptimizer implements Transformer {
    protected DescriptionWriter[] measurements;
    protected TileSpec[] parameters;
    protected int rows;
    protected int cols;
    protected double[] residuals;
    protected double[] jacobian;
    protected double cost;
    private int maxCostEvaluations = 100;
    private int costEvaluations;
    private int jacobianEvaluations;

    /** Adjusts the unbound parameters of {@code problem} to fit its measurements. */
    public abstract void optimize(ImageSpecs problem) throws OptimizationException;

    public void setMaxCostEvaluations(int maxCostEvaluations) {
        this.maxCostEvaluations = maxCostEvaluations;
    }

    /** @return the number of cost evaluations of the last run */
    public int getIterationCount() {
        return costEvaluations;
    }

    protected void initialize(ImageSpecs problem) {
        // Counters restart on every run, so getIterationCount reports only the last one.
        costEvaluations = 0;
        jacobianEvaluations = 0;
        measurements = problem.getOutputs();
        parameters = problem.getInputs();
        rows = measurements.length;
        cols = parameters.length;
        // One row per measurement and one column per parameter: 2 measurements and 3 parameters
        // give 6 entries.
        jacobian = new double[rows * cols];
        residuals = new double[rows];
        // Infinity lets any computed cost count as an improvement.
        cost = Double.POSITIVE_INFINITY;
    }

    /** Counts one Jacobian evaluation. */
    protected void iterate() {
        jacobianEvaluations++;
    }

    protected void updateJacobian() {
        iterate();
        int index = 0;
        for (int i = 0; i < rows; i++) {
            // The entry for (i, j) lands at index i * cols + j, scaled by minus the root of the
            // measurement's weight.
            double factor = -Math.sqrt(measurements[i].getWeight());
            for (int j = 0; j < cols; j++) {
                jacobian[index++] = factor * measurements[i].evaluate(parameters[j]);
            }
        }
    }

    /** @throws OptimizationException if the cost evaluation limit is passed */
    protected void updateResidualsAndCost() throws OptimizationException {
        // The count rises before the check, so with the default limit of 100 the 101st call throws
        // before computing anything.
        if (++costEvaluations > maxCostEvaluations) {
            throw new OptimizationException(ErrorMessage.MAX_COUNT_EXCEEDED, maxCostEvaluations);
        }
        cost = 0;
        for (int i = 0; i < rows; i++) {
            double weight = measurements[i].getWeight();
            double residual = measurements[i].getScale();
            // Scaling each residual by the root of its weight makes the cost the Euclidean norm of
            // the residuals: weights 1 and 4 with raw values 3 and 1 give residuals 3 and 2 and a
            // cost of sqrt(13).
            residuals[i] = Math.sqrt(weight) * residual;
            cost += weight * residual * residual;
        }
        cost = Math.sqrt(cost);
    }
}
