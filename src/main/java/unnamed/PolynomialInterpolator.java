/*
 * Validates interpolation nodes before a polynomial is built, checking the lengths before the
 * count.
 */
package unnamed;

/** Checks of the points a polynomial is interpolated through. */
public final class PolynomialInterpolator {
    private PolynomialInterpolator() {
    }

    /** @throws IllegalArgumentException if the arrays differ in length or hold fewer than two points */
    public static void checkNodes(double[] x, double[] y) {
        if (x.length != y.length) {
            throw ErrorFactory.create(ErrorMessage.LENGTH_MISMATCH, x.length, y.length);
        }
        // Two points are the minimum, so a single point fails even when both lengths match.
        if (x.length < 2) {
            throw ErrorFactory.create(ErrorMessage.INSUFFICIENT_POINTS, x.length, 2);
        }
    }
}
