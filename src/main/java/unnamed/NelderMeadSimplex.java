package unnamed;

import java.util.Comparator;

public class NelderMeadSimplex extends Simplex {

    private final double shrinkCoefficient;
    private final double contractionCoefficient;
    private final double reflectionCoefficient;
    private final double expansionCoefficient;

    @Override
    public void iterate(Comparator<SimplexPoint> c)
            throws EvaluationException, OptimizationException {

        // evaluate the simplex points
        ensureEvaluated();

        // the simplex has n+1 point if dimension is n
        final int n = points.length - 1;

        // interesting values
        final SimplexPoint best = points[0];
        final SimplexPoint secondWorst = points[n - 1];
        final SimplexPoint worst = points[n];
        final double[] worstPt = worst.getCoordinates();

        // compute the centroid of all points except the worst one
        final double[] center = new double[n];
        for (int i = 0; i < n; i++) {
            final double[] pi = (points[i]).getCoordinates();
            for (int j = 0; j < n; j++) {
                center[j] += pi[j];
            }
        }
        final double scaling = 1.0 / n;
        for (int j = 0; j < n; j++) {
            center[j] *= scaling;
        }

        // compute the reflection point
        final double[] xR = new double[n];
        for (int j = 0; j < n; j++) {
            xR[j] = center[j] + reflectionCoefficient * (center[j] - worstPt[j]);
        }
        final SimplexPoint reflected = new SimplexPoint(xR, evaluate(xR), false);

        if ((c.compare(best, reflected) <= 0) && (c.compare(reflected,
                secondWorst) < 0)) {

            // accept the reflected point instead of the worst point
            replaceWorst(reflected, c);

        } else if (c.compare(reflected, best) < 0) {

            // compute the expansion point
            final double[] xE = new double[n];
            for (int j = 0; j < n; j++) {
                xE[j] = center[j] + expansionCoefficient * (xR[j] - center[j]);
            }
            final SimplexPoint expanded = new SimplexPoint(xE,
                    evaluate(xE), false);

            if (c.compare(expanded, reflected) < 0) {
                // accept the expanded point instead of the reflected point
                replaceWorst(expanded, c);
            } else {
                // accept the reflected point instead of the worst point
                replaceWorst(reflected, c);
            }

        } else {

            if (c.compare(reflected, worst) < 0) {
                // compute the contraction point
                final double[] xC = new double[n];
                for (int j = 0; j < n; j++) {
                    xC[j] = center[j] + contractionCoefficient
                            * (xR[j] - center[j]);
                }
                final SimplexPoint contracted = new SimplexPoint(xC, evaluate(xC),
                        false);
                if (c.compare(contracted, reflected) <= 0) {
                    // accept the contracted point instead of the worst point
                    replaceWorst(contracted, c);
                    return;
                }
            } else {
                // compute the contraction point
                final double[] xC = new double[n];
                for (int j = 0; j < n; j++) {
                    xC[j] = center[j] - contractionCoefficient
                            * (center[j] - worstPt[j]);
                }
                final SimplexPoint contracted = new SimplexPoint(xC, evaluate(xC),
                        false);
                if (c.compare(contracted, worst) < 0) {
                    // accept the contracted point instead of the worst point
                    replaceWorst(contracted, c);
                    return;
                }
            }

            // perform a shrink
            double[] xSmallest = points[0].getCoordinates();
            for (int i = 1; i < points.length; i++) {
                final double[] x = (points[i]).getMutableCoordinates();
                for (int j = 0; j < n; j++) {
                    x[j] = xSmallest[j] + shrinkCoefficient * (x[j] - xSmallest[j]);
                }
                points[i] = new SimplexPoint(x, Double.NaN, false);
            }
            shrink(c);

        }
    }

    public NelderMeadSimplex() {
        this(1.0, 2.0, 0.5, 0.5);
    }

    public NelderMeadSimplex(final double rho, final double khi,
                             final double gamma, final double sigma) {
        this.reflectionCoefficient = rho;
        this.expansionCoefficient = khi;
        this.contractionCoefficient = gamma;
        this.shrinkCoefficient = sigma;
    }
}
