/*
 * Supplies the continued-fraction terms a_n = 2n + 1 - a + x and b_n = n(a - n); for a = 2, x = 1
 * and n = 1 these are 2 and 1.
 */
package unnamed;

/** Continued fraction of the upper regularized incomplete gamma function of shape a. */
public class GammaContinuedFraction extends ContinuedFractionBase {
    private final double a;

    public GammaContinuedFraction(double a) {
        this.a = a;
    }

    @Override
    protected double getA(int n, double x) {
        return 2 * n + 1 - a + x;
    }

    @Override
    protected double getB(int n, double x) {
        return n * (a - n);
    }
}
