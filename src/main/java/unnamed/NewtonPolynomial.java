/*
 * Evaluates a polynomial in Newton form with a nested, Horner-style loop over private copies of
 * the coefficient and center arrays, so later changes by the caller don't affect it.
 */
package unnamed;

/** Polynomial in Newton form a[0] + (x-c[0])(a[1] + (x-c[1])(a[2] + ...)). */
public class NewtonPolynomial implements Function {
    private final double[] coefficients;

    private final double[] centers;

    /**
     * @param coefficients the n coefficients a
     * @param centers the n - 1 centers c
     */
    public NewtonPolynomial(double[] coefficients, double[] centers) {
        this.coefficients = coefficients.clone();
        this.centers = centers.clone();
    }

    @Override
    public double value(double x) {
        // An empty coefficient array makes n equal -1, and the next line then throws; centers
        // needs at least n entries.
        int n = coefficients.length - 1;
        double result = coefficients[n];
        for (int i = n - 1; i >= 0; i--) {
            // Works from the innermost term outward. For a = {1, 2, 3}, c = {0, 1} and x = 2,
            // result starts at 3, then becomes 2 + (2-1)*3 = 5, then 1 + (2-0)*5 = 11.
            result = coefficients[i] + (x - centers[i]) * result;
        }
        return result;
    }
}
