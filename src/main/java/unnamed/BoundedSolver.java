/*
 * Keeps integration step sizes between a minimum and a maximum magnitude, and estimates a first
 * step for an integrator built on Samples. The constructors fix the step limits and store either
 * per-component bound arrays or two scalars. Each then calls updateBounds, which resets value and
 * sets scaleFactor. initialize checks any bound arrays against the equations' main dimension.
 * computeStep returns the step preset through setLastValue if there is one; otherwise it derives a
 * step from the scaled state and derivatives, using one extra derivative evaluation. clampStep
 * applies the limits to proposed steps, and subclasses supply evaluate.
 */
package unnamed;

public abstract class BoundedSolver extends Samples {
    public int dimension;
    private final double maxStep;
    public final double initialScale;
    public final double initialOffset;
    private final double minStep;
    /**
     * A positive value is a preset step that computeStep returns directly; -1 means no preset.
     * Only setLastValue and the constructors change it.
     */
    private double lastValue;
    public final double[] lowerBounds;
    public final double[] upperBounds;

    public double getMaxStep() {
        return maxStep;
    }

    /**
     * A step below minStep in magnitude throws unless c is true; then it becomes minStep, with a
     * sign taken from b (true means forward). The result is then clipped to [-maxStep, maxStep].
     * Example: with minStep 0.1 and maxStep 1, a=0.05, c true and b false give -0.1, while a=-3
     * gives -1.
     */
    public double clampStep(double a, boolean b, boolean c) throws IntegrationStepException {
        double d = a;
        if (MathUtil.abs(a) < minStep) {
            if (!c) {
                throw new IntegrationStepException(ErrorCodes.STEP_TOO_SMALL,
                        Double.valueOf(minStep), Double.valueOf(MathUtil.abs(a)));
            } else {
                d = b ? minStep : -minStep;
            }

        }
        if (d > maxStep) {
            d = maxStep;
        } else if (d < -maxStep) {
            d = -maxStep;
        }
        return d;
    }

    public abstract double evaluate(DifferentialEquations a, double b, double[] c, double d,
                                    double[] e) throws MathException, IntegrationStepException;

    // Estimates an initial step from the scaled state and derivatives, then bounds it.
    public double computeStep(DifferentialEquations a, boolean b, int c, double[] d, double e,
                              double[] f, double[] g, double[] h, double[] j) throws IntegrationStepException {
        // A preset step skips the estimate, and only its sign follows the direction flag b.
        if (lastValue > 0.0) {
            return b ? lastValue : -lastValue;
        }
        double k = 0.0;
        double l = 0.0;
        // k sums the squared scaled state f/d and l sums the squared scaled derivatives g/d, so
        // each d[m] acts as a per-component scale and must be nonzero.
        for (int m = 0; m < d.length; m++) {
            double n = f[m] / d[m];
            k += n * n;
            n = g[m] / d[m];
            l += n * n;
        }
        // The trial step is 0.01*sqrt(k/l); for example k=4 and l=1 give 0.02. If either norm is
        // below 1e-10, it falls back to 1e-6.
        double o = k < 1.0E-10 || l < 1.0E-10 ? 0.000001 : 0.01 * MathUtil.sqrt(k / l);
        if (!b) {
            o = -o;
        }
        // One explicit Euler step to time e+o is stored in h, and evaluateAt then writes the
        // derivatives at that point into j.
        for (int m = 0; m < f.length; m++) {
            h[m] = f[m] + o * g[m];
        }
        evaluateAt(e + o, h, j);
        // p estimates the size of the second derivative: the scaled change in derivatives, divided
        // by the trial step.
        double p = 0.0;
        for (int m = 0; m < d.length; m++) {
            double n = (j[m] - g[m]) / d[m];
            p += n * n;
        }
        p = MathUtil.sqrt(p) / o;
        double q = MathUtil.max(MathUtil.sqrt(l), p);
        // For order c, r=(0.01/q)^(1/c); for example q=1 and c=4 give about 0.316. When both
        // derivative estimates are almost zero, r is max(1e-6, 0.001*|o|) instead.
        double r = q < 1.0E-15 ? MathUtil.max(0.000001, 0.001 * MathUtil.abs(o)) : Math.pow(0.01 / q, 1.0 / c);
        // Growth is capped at 100 times the trial step. The step is then kept at least 1e-12*|e|
        // so that adding it to the time still changes the time, and finally it is clamped to the
        // step limits.
        o = MathUtil.min(100.0 * MathUtil.abs(o), r);
        o = MathUtil.max(o, 1.0E-12 * MathUtil.abs(e));
        if (o < getMinStep()) {
            o = getMinStep();
        }
        if (o > getMaxStep()) {
            o = getMaxStep();
        }
        if (!b) {
            return -o;
        } else {
            return o;
        }
    }

    @Override
    public void initialize(DifferentialEquations a, double b, double[] c, double d, double[] e) throws IntegrationStepException {
        super.initialize(a, b, c, d, e);
        // For SizedEquations, the bound arrays are checked against the main dimension rather than
        // the full dimension.
        if (a instanceof SizedEquations) {
            dimension = ((SizedEquations) a).getMainDimension();
        } else {
            dimension = a.getDimension();
        }
        if (lowerBounds != null && lowerBounds.length != dimension) {
            throw new IntegrationStepException(ErrorCodes.DIMENSION_MISMATCH, Integer.valueOf(dimension),
                    Integer.valueOf(lowerBounds.length));
        }
        if (upperBounds != null && upperBounds.length != dimension) {
            throw new IntegrationStepException(ErrorCodes.DIMENSION_MISMATCH, Integer.valueOf(dimension),
                    Integer.valueOf(upperBounds.length));
        }
    }

    /**
     * The bound arrays are cloned, so d and e must be non-null, and later changes by the caller do
     * not reach this solver. The initial scale and offset are zero here.
     */
    public BoundedSolver(String a, double b, double c, double[] d, double[] e) {
        super(a);
        minStep = b;
        maxStep = c;
        lastValue = -1.0;
        this.initialScale = 0.0;
        this.initialOffset = 0.0;
        lowerBounds = d.clone();
        upperBounds = e.clone();
        updateBounds();
    }

    public double getMinStep() {
        return minStep;
    }

    @Override
    public double getValue() {
        return this.value;
    }

    /**
     * Scalar form: both limits are stored as absolute values, and the arrays stay null so
     * initialize skips its length checks.
     */
    public BoundedSolver(String a, double b, double c, double d, double e) {
        super(a);
        minStep = MathUtil.abs(b);
        maxStep = MathUtil.abs(c);
        lastValue = -1.0;
        this.initialScale = d;
        this.initialOffset = e;
        lowerBounds = null;
        upperBounds = null;
        updateBounds();
    }

    /**
     * Resets value to NaN and sets scaleFactor to the geometric mean of the limits; for example,
     * limits 0.01 and 100 give 1.
     */
    public void updateBounds() {
        value = Double.NaN;
        scaleFactor = MathUtil.sqrt(minStep * maxStep);
    }

    /**
     * A step outside [minStep, maxStep] clears the preset to -1, so the next computeStep estimates
     * a step again.
     */
    public void setLastValue(double newStep) {
        if (newStep < minStep || newStep > maxStep) {
            lastValue = -1.0;
        } else {
            lastValue = newStep;
        }
    }
}
