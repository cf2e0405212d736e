/*
 * Carries the Adams multistep state between steps: a scaled first derivative and a buffer of
 * higher-order rows. The starter first builds this state through start; after that, each step
 * advances it by predictDerivatives followed by correctDerivatives. The constructor computes the
 * fixed update and shift tables, which both phases use, once from nSteps. Most other methods
 * forward to the process base under a second name, and several fields are set in pairs that refer
 * to the same object.
 */
package unnamed;

/**
 * Base of the Adams integrators: the Nordsieck vector (scaled first derivative and the rows of higher order
 * scaled derivatives h^j y^(j) / j!, j = 2..nSteps) set up by the starter and carried from step to step.
 * The two Adams integrators call several members by a second name given here.
 */
public abstract class AbstractIntegrator extends AbstractProcess {
    /** Signed size of the current step (the Adams-Moulton name of stepSize). */
    protected double step;

    /** Scaled first derivative at the step start (and the same under the name previousScaled). */
    protected double[] prevDerivs, previousScaled;

    /** Higher order scaled derivatives at the step start (and the same under the name derivativeBuffer). */
    protected DerivativeBuffer prevBuffer, derivativeBuffer;

    /** Whether the last step has been accepted. */
    protected boolean finished;

    /** Whether the multistep start must be redone within the integration (and the same under needsProjection). */
    protected boolean needsReset, needsProjection;

    /**
     * These are initialized after the superclass constructor has run, so they hold the base values
     * of that moment; later changes to initialScale or initialOffset are not seen here.
     */
    protected final double scalAbsoluteTolerance = initialScale, scalRelativeTolerance = initialOffset;

    /**
     * These are the same arrays as lowerBounds and upperBounds, not copies, so changes to their
     * elements are shared.
     */
    protected final double[] vectorAbsTolerance = lowerBounds, vectorRelTolerance = upperBounds;

    /** Change of each row per unit change of the scaled first derivative. */
    private final double[] update;

    /** Rows moved one step forward, less the update by the predicted change of the first derivative. */
    private final double[][] shift;

    protected AbstractIntegrator(String name, int nSteps, int order, double minStep, double maxStep,
            double absTol, double relTol) {
        super(name, nSteps, order, minStep, maxStep, absTol, relTol);
        // There are nSteps - 1 rows, one per higher-order derivative; nSteps must be at least 1,
        // or the array size is negative.
        update = new double[nSteps - 1];
        shift = new double[nSteps - 1][nSteps - 1];
        // Must come after the arrays are allocated, because coefficients fills them.
        coefficients(nSteps);
    }

    protected AbstractIntegrator(String name, int nSteps, int order, double minStep, double maxStep,
            double[] absTol, double[] relTol) {
        super(name, nSteps, order, minStep, maxStep, absTol, relTol);
        update = new double[nSteps - 1];
        shift = new double[nSteps - 1][nSteps - 1];
        coefficients(nSteps);
    }

    /**
     * The scaled derivative polynomial goes through the last nSteps scaled derivatives; a new one changes it by
     * the polynomial that is 1 at the new step and 0 at the nSteps - 1 kept ones: (x+1)...(x+nSteps-1)/(nSteps-1)!
     * in the new step's unit time x. Its coefficient of x^(j-1), divided by j, is the update of row j.
     */
    private void coefficients(int nSteps) {
        double[] p = {1};
        double factorial = 1;
        // Multiplies p by (x + m) for m = 1..nSteps-1, keeping the coefficients lowest power
        // first; for nSteps = 3 this gives {2, 3, 1}, that is x^2 + 3x + 2, with factorial 2.
        for (int m = 1; m < nSteps; m++) {
            double[] q = new double[p.length + 1];
            for (int i = 0; i < p.length; i++) {
                q[i] += m * p[i];
                q[i + 1] += p[i];
            }
            p = q;
            factorial *= m;
        }
        for (int i = 0; i < update.length; i++) {
            // Row i is derivative order i + 2, so the coefficient of x^(i+1) is divided by i + 2:
            // for nSteps = 3, update = {3/4, 1/6}.
            update[i] = p[i + 1] / factorial / (i + 2);
        }
        for (int i = 0; i < update.length; i++) {
            // binomial runs through C(m + 2, i + 2), the weight with which row m feeds row i when
            // the polynomial moves one unit forward; for nSteps = 3, shift = {{-1/2, 3/4}, {-1/3,
            // 1/2}}.
            double binomial = 1;
            for (int m = i; m < update.length; m++) {
                shift[i][m] = binomial - update[i] * (m + 2);
                binomial = binomial * (m + 3) / (m + 3 - (i + 2));
            }
            // Rows below i add no binomial term, only the update correction.
            for (int m = 0; m < i; m++) {
                shift[i][m] = -update[i] * (m + 2);
            }
        }
    }

    public abstract double integrate(DifferentialEquations equations, double t0, double[] y0, double t, double[] y)
            throws IntegratorException, IntegrationStepException;

    @Override
    public double evaluate(DifferentialEquations equations, double t0, double[] y0, double t, double[] y)
            throws IntegratorException, IntegrationStepException {
        // The process base's entry point runs the subclass's integration.
        return integrate(equations, t0, y0, t, y);
    }

    /**
     * Fits the rows to the scaled derivatives at the step start (first) and multistep[i - 1] at i steps
     * later, i = 1..nSteps - 1.
     */
    @Override
    public DerivativeBuffer createSolution(double[] first, double[][] multistep) {
        int rows = multistep.length, n = first.length;
        double[][] a = new double[rows][rows + n];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < rows; j++) {
                // Row j holds h^(j+2) y^(j+2)/(j+2)!, so its share of the scaled first derivative
                // i + 1 steps later is (j + 2)(i + 1)^(j + 1) times the row; the right side is the
                // change observed since first.
                a[i][j] = (j + 2) * Math.pow(i + 1, j + 1);
            }
            for (int c = 0; c < n; c++) {
                a[i][rows + c] = multistep[i][c] - first[c];
            }
        }
        // Gauss-Jordan elimination with partial pivoting: each column's largest remaining entry is
        // swapped up and cleared from every other row, leaving a diagonal system.
        for (int k = 0; k < rows; k++) {
            int pivot = k;
            for (int i = k + 1; i < rows; i++) {
                if (Math.abs(a[i][k]) > Math.abs(a[pivot][k])) {
                    pivot = i;
                }
            }
            double[] t = a[k];
            a[k] = a[pivot];
            a[pivot] = t;
            for (int i = 0; i < rows; i++) {
                double f = a[i][k] / a[k][k];
                // The condition i != k skips the pivot row itself, which must stay unchanged while
                // it clears the other rows.
                for (int j = k; i != k && j < rows + n; j++) {
                    a[i][j] -= f * a[k][j];
                }
            }
        }
        double[][] result = new double[rows][n];
        for (int i = 0; i < rows; i++) {
            for (int c = 0; c < n; c++) {
                // With one row the system is 2 * row = multistep[0] - first, so the row is half
                // the change.
                result[i][c] = a[i][rows + c] / a[i][i];
            }
        }
        return new DerivativeBuffer(result, false);
    }

    /** @return the rows moved one step forward (first phase of the update) */
    protected DerivativeBuffer predictDerivatives(DerivativeBuffer rows) {
        // There may be at most nSteps - 1 rows, the size of shift. Each new row is a
        // shift-weighted sum of all old rows, written into fresh arrays so the input is left
        // unchanged.
        double[][] d = rows.getData(), r = new double[d.length][];
        for (int i = 0; i < d.length; i++) {
            r[i] = new double[d[i].length];
            for (int m = 0; m < d.length; m++) {
                for (int c = 0; c < r[i].length; c++) {
                    r[i][c] += shift[i][m] * d[m][c];
                }
            }
        }
        return new DerivativeBuffer(r, false);
    }

    /** Same as {@link #predictDerivatives}. */
    protected DerivativeBuffer copyDerivatives(DerivativeBuffer rows) {
        return predictDerivatives(rows);
    }

    /** Updates the moved rows by the change of the scaled first derivative from start to end (second phase). */
    protected void correctDerivatives(double[] start, double[] end, DerivativeBuffer rows) {
        double[][] d = rows.getData();
        for (int i = 0; i < d.length; i++) {
            for (int c = 0; c < d[i].length; c++) {
                // Changes the buffer in place; start and end need at least as many entries as each
                // row.
                d[i][c] += update[i] * (end[c] - start[c]);
            }
        }
    }

    /** Same as {@link #correctDerivatives}. */
    protected void computeDerivatives(double[] start, double[] end, DerivativeBuffer rows) {
        correctDerivatives(start, end, rows);
    }

    /** Sets up the Nordsieck vector and the first step by the starter integrator. */
    protected void start(double t0, double[] y, double t) throws IntegratorException, IntegrationStepException {
        // The starter fills time, stepSize, values and solution, and these then become the
        // multistep state.
        run(t0, y, t);
        currentTime = time;
        step = stepSize;
        // Each pair of names is set to the same object, so writes through one name are seen
        // through the other.
        prevDerivs = previousScaled = values;
        prevBuffer = derivativeBuffer = solution;
    }

    /** Same as {@link #start}. */
    protected void initializeStep(double t0, double[] y, double t) throws IntegratorException, IntegrationStepException {
        start(t0, y, t);
    }

    protected double computeStepFactor(double error) {
        return evaluate(error);
    }

    /** Bounds a step (see {@link #clampStep}). */
    protected double filterStep(double h, boolean forward, boolean acceptSmall) throws IntegrationStepException {
        return clampStep(h, forward, acceptSmall);
    }

    /** Same as {@link #filterStep}. */
    protected double adjustStep(double h, boolean forward, boolean acceptSmall) throws IntegrationStepException {
        return filterStep(h, forward, acceptSmall);
    }

    protected void checkArguments(DifferentialEquations equations, double t0, double[] y0, double t, double[] y)
            throws IntegrationStepException {
        initialize(equations, t0, y0, t, y);
    }

    /** Same as {@link #checkArguments}. */
    protected void startIntegration(DifferentialEquations equations, double t0, double[] y0, double t, double[] y)
            throws IntegrationStepException {
        initialize(equations, t0, y0, t, y);
    }

    /** Same as {@link #resetEvaluations}. */
    protected void resetCounters() {
        resetEvaluations();
    }

    protected void setLastStep(boolean lastStep) {
        // acceptStep reads this field to set finished.
        this.lastStep = lastStep;
    }

    /** Same as {@link #computeDerivatives(double, double[], double[])}. */
    protected void evaluateDerivatives(double t, double[] y, double[] yDot) throws IntegrationStepException {
        computeDerivatives(t, y, yDot);
    }

    @Override
    protected double acceptStep(ExtrapolationStep interpolator, double[] y, double[] yDot, double tEnd)
            throws IntegratorException {
        // finished is read after the base call, so a last-step flag set while accepting counts.
        double end = super.acceptStep(interpolator, y, yDot, tEnd);
        finished = lastStep;
        return end;
    }

    /** Same as {@link #acceptStep}. */
    protected double advanceState(ExtrapolationStep interpolator, double[] y, double[] yDot, double tEnd)
            throws IntegratorException {
        return acceptStep(interpolator, y, yDot, tEnd);
    }

    /** Forgets the step of the ended integration. */
    protected void finishIntegration() {
        // NaN marks that no step is current; any later arithmetic with these values gives NaN.
        currentTime = Double.NaN;
        stepSize = Double.NaN;
    }
}
