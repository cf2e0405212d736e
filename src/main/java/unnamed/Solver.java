package unnamed;

/**
 * Fits three function parameters to a set of observed points.
 */
public class Solver {
    /**
    * The internal estimator.
    */
    private final PointFitter solver;

    public Solver(final Transformer transformer) {
        solver = new PointFitter(transformer);
        this.cached = null;
    }

    /**
     * Creates a solver that starts from the given parameter values.
     *
     * @param cachedResult Initial parameter values.
     *
     * @see #Solver(Transformer)
     */
    public Solver(final Transformer transformer, final double[] cachedResult) {
        solver = new PointFitter(transformer);
        cached = cachedResult.clone();
    }

    /**
     * Fits the parameters to the observed points.
     *
     * @return the fitted function.
     * @throws OptimizationException if fewer than four points are available
     * to estimate the initial parameters.
     */
    public FittedFunction evaluate()
        throws OptimizationException {
        if (cached == null) {
            final ObservedPoint[] points = solver.getPoints();
            if (points.length < 4) {
                throw new OptimizationException(ErrorMessage.INSUFFICIENT_POINTS, points.length, 4);
            }
            final InitialGuess fit = new InitialGuess(points);
            fit.estimate();
            cached = new double[] { fit.getFirstParameter(), fit.getSecondParameter(), fit.getThirdParameter() };
        }
        try {
            final double[] result = solver.fit(new ParametricModel(null),
                                            cached);
            return new FittedFunction(result[0], result[1], result[2]);
        } catch (EvaluationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds a new point.
     */
    public void setPoint(final double x, final double y, final double weight) {
        solver.addPoint(x, y, weight);
    }

    /**
     * Initial parameter values; estimated from the points when not given.
     */
    private double[] cached;
}
