/*
 * Collects weighted points, then fit wraps each parameter in a TileSpec and each point in a
 * DescriptionWriter whose model value and derivatives call the given Integrand with the current
 * parameter values. The estimator works on these objects in place, and fit reads the fitted
 * parameters back from the same TileSpecs afterwards. Checked EvaluationExceptions from the
 * Integrand are carried out of the estimator's callbacks inside the unchecked Failure and rethrown
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Fits a parametric function to weighted observed points with a least-squares estimator. */
public class PointFitter {
    private final Transformer estimator;
    private final List<ObservedPoint> points = new ArrayList<>();

    public PointFitter(Transformer estimator) {
        this.estimator = estimator;
    }

    public void addPoint(double x, double y, double weight) {
        points.add(new ObservedPoint(x, y, weight));
    }

    /**
     * Returns a fresh array each call, so callers cannot change the stored list through it.
     */
    public ObservedPoint[] getPoints() {
        return points.toArray(new ObservedPoint[0]);
    }

    /**
     * @param function value and gradient of the function for given parameters
     * @param initial first estimate of the parameters
     * @return the fitted parameters
     */
    public double[] fit(final Integrand function, double[] initial) throws OptimizationException, EvaluationException {
        // One TileSpec per initial value, in order; the returned array follows the same order.
        final TileSpec[] parameters = new TileSpec[initial.length];
        for (int i = 0; i < initial.length; i++) {
            parameters[i] = new TileSpec(initial[i]);
        }
        final DescriptionWriter[] measurements = new DescriptionWriter[points.size()];
        for (int i = 0; i < measurements.length; i++) {
            final ObservedPoint p = points.get(i);
            measurements[i] = new DescriptionWriter(p.getWeight(), p.getY(), false) {
                public double getTheoreticalValue() {
                    // Parameter values are read anew on every call, so each evaluation uses
                    // whatever the estimator last set.
                    return call(() -> function.evaluate(p.getX(), values(parameters)));
                }

                // Partial derivative for one parameter: it is matched by identity, and its index
                // picks that entry of the gradient returned by evaluateVector.
                public double evaluate(TileSpec parameter) {
                    for (int j = 0; j < parameters.length; j++) {
                        if (parameters[j] == parameter) {
                            final int index = j;
                            return call(() -> function.evaluateVector(p.getX(), values(parameters))[index]);
                        }
                    }
                    // A parameter that is not one of this fit's TileSpecs gets derivative 0.
                    return 0;
                }
            };
        }
        try {
            estimator.optimize(new ImageSpecs() {
                public TileSpec[] getInputs() {
                    return parameters;
                }

                public DescriptionWriter[] getOutputs() {
                    return measurements;
                }

                public TileSpec[] getTiles() {
                    return parameters;
                }
            });
        } catch (Failure e) {
            // Rethrows the Integrand's own EvaluationException, so callers see it as if the
            // estimator were not in between.
            throw e.cause;
        }
        // The estimator has updated the TileSpecs in place, so their current values are the
        // result.
        return values(parameters);
    }

    private static double[] values(TileSpec[] parameters) {
        double[] values = new double[parameters.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = parameters[i].getValue();
        }
        return values;
    }

    private interface Evaluation {
        double get() throws EvaluationException;
    }

    /** Carries an evaluation error of the function through the estimator. */
    private static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final EvaluationException cause;

        Failure(EvaluationException cause) {
            this.cause = cause;
        }
    }

    /**
     * The anonymous overrides cannot declare the checked EvaluationException, so it is wrapped
     * here and unwrapped in fit.
     */
    private static double call(Evaluation evaluation) {
        try {
            return evaluation.get();
        } catch (EvaluationException e) {
            throw new Failure(e);
        }
    }
}
