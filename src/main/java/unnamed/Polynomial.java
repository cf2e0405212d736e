/*
 * Stores a copied coefficient array, constant first, and evaluates it by Horner's rule;
 * getCoefficients hands out copies, so the polynomial cannot change after construction.
 */
package unnamed;

/** Polynomial c[0] + c[1]*x + ... + c[n]*x^n. */
public class Polynomial implements Function {
    private final double[] coefficients;

    /** @param coefficients the coefficients, constant term first (copied) */
    public Polynomial(double[] coefficients) {
        this.coefficients = coefficients.clone();
    }

    /** @return a copy of the coefficients, constant term first */
    public double[] getCoefficients() {
        return coefficients.clone();
    }

    @Override
    public double value(double x) {
        double result = 0;
        // Horner from the top coefficient: {1, 2, 3} at x = 2 gives 3, then 8, then 17; an empty
        // array gives 0.
        for (int i = coefficients.length - 1; i >= 0; i--) {
            result = result * x + coefficients[i];
        }
        return result;
    }
}
