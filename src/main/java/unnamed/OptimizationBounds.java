package unnamed;

/**
 * Bounds, sampling points and start point of an optimization problem.
 */
public interface OptimizationBounds {

	/**
	 * @return Lower bounds of the solution
	 */
	double[] getLowerBounds();

	/**
	 * @return The sampling points from the search space
	 */
	double[][] getPoints();

	/**
	 * @return The upper bounds of the solution
	 */
	double[] getUpperBounds();

	/**
	 * @return The standard deviation
	 */
    double getSigma();

	/**
	 * @return The starting point of the search space
	 */
	double[] getStartPoint();

}
