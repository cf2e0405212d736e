/*
 * Subclasses supply the a and b terms. evaluate builds the value term by term, multiplying h by a
 * correction factor each step until that factor is within epsilon of 1.
 */
package unnamed;

/**
 * Continued fraction a0 + b1 / (a1 + b2 / (a2 + ...)), with the terms given by
 * {@link #getA} and {@link #getB}, evaluated by the modified Lentz method.
 */
public abstract class ContinuedFractionBase {
    private static final double SMALL = 1e-50;

    /** @return the n-th a term at x */
    protected abstract double getA(int n, double x);

    /** @return the n-th b term at x */
    protected abstract double getB(int n, double x);

    /**
     * @return the value of the fraction at x
     * @throws IntervalException if it does not converge within maxIterations terms
     */
    public double evaluate(double x, double epsilon, int maxIterations) throws IntervalException {
        // For example, with every a and b equal to 1, h goes 1, 2, 1.5, 1.667, ..., closing in on
        // 1.618.
        double h = getA(0, x);
        // Any near-zero divisor is replaced by SMALL so that 1/d and b/c never divide by zero.
        if (Math.abs(h) < SMALL) {
            h = SMALL;
        }
        double c = h;
        double d = 0;
        // Terms run from 1 to maxIterations - 1, so a maxIterations of 1 or less throws at once
        // without checking convergence.
        for (int n = 1; n < maxIterations; n++) {
            double a = getA(n, x);
            double b = getB(n, x);
            d = a + b * d;
            if (Math.abs(d) < SMALL) {
                d = SMALL;
            }
            c = a + b / c;
            if (Math.abs(c) < SMALL) {
                c = SMALL;
            }
            d = 1 / d;
            double delta = c * d;
            h *= delta;
            if (Double.isInfinite(h) || Double.isNaN(h)) {
                throw new IntervalException(ErrorMessage.NOT_A_NUMBER, x);
            }
            // Convergence is judged on the last correction factor, not on the change in h.
            if (Math.abs(delta - 1) < epsilon) {
                return h;
            }
        }
        throw new MaxIterationsException(maxIterations);
    }
}
