/*
 * Supplies the terms to the continued-fraction evaluator: every a term is 1, and the b terms
 * alternate between an even and an odd formula.
 */
package unnamed;

/** Continued fraction of the regularized incomplete beta function I_x(a, b). */
public class BetaContinuedFraction extends ContinuedFractionBase {
    private final double a, b;

    /**
     * The first argument becomes b and the second becomes a.
     */
    public BetaContinuedFraction(double b, double a) {
        this.a = a;
        this.b = b;
    }

    @Override
    protected double getA(int n, double x) {
        return 1.0;
    }

    @Override
    protected double getB(int n, double x) {
        if (n % 2 == 0) {
            int m = n / 2;
            return m * (b - m) * x / ((a + 2 * m - 1) * (a + 2 * m));
        }
        int m = (n - 1) / 2;
        // n = 1 gives m = 0 and -(a + b) x / (a + 1); n = 0 goes through the even case and gives
        // 0.
        return -((a + m) * (a + b + m) * x) / ((a + 2 * m) * (a + 2 * m + 1));
    }
}
