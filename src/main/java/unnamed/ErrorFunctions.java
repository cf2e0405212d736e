/*
 * Computes erf through the regularized incomplete gamma function.
 */
package unnamed;

/** The error function. */
public final class ErrorFunctions {
    private ErrorFunctions() {
    }

    /**
     * @return erf(x) = 2/sqrt(pi) * integral of exp(-t^2) from 0 to x, through the regularized gamma function P(1/2, x^2)
     * @throws IntervalException if the gamma function does not converge
     */
    public static double erf(double x) throws IntervalException {
        double p = IncompleteGamma.regularizedGammaP(0.5, x * x);
        // P(1/2, x^2) equals erf(|x|), and squaring loses the sign; erf is odd, so a negative x
        // negates the result, e.g. erf(-1) = -erf(1).
        return x < 0 ? -p : p;
    }
}
