/*
 * Finds the knot interval holding x and evaluates that interval's polynomial at the offset from
 * the interval's left knot.
 */
package unnamed;

import java.util.Arrays;

/** Function made of polynomials, the i-th one used from knot i on, in the local variable x - knots[i]. */
public class PiecewiseFunction implements Function {
    private final double[] knots;

    private final Polynomial[] pieces;

    public PiecewiseFunction(double[] knots, Polynomial[] pieces) {
        this.knots = knots.clone();
        this.pieces = pieces.clone();
    }

    /** @throws IllegalArgumentException if x lies outside the knots */
    @Override
    public double value(double x) {
        if (x < knots[0] || x > knots[knots.length - 1]) {
            throw ErrorFactory.create(ErrorMessage.OUT_OF_RANGE, x, knots[0], knots[knots.length - 1]);
        }
        // binarySearch needs the knots in ascending order.
        int i = Arrays.binarySearch(knots, x);
        if (i < 0) {
            // A miss returns -(insertion point) - 1, so this gives the knot just below x: knots
            // {0, 1, 3} and x = 2 give -3, then 1.
            i = -i - 2;
        }
        // At x equal to the last knot the search hits one past the last piece; this folds it onto
        // the final piece.
        i = Math.min(i, pieces.length - 1);
        return pieces[i].value(x - knots[i]);
    }
}
