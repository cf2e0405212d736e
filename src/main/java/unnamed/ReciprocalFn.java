/*
 * Returns 1 / x in double arithmetic, so x = 0 yields Infinity, not an exception.
 */
package unnamed;

/** 1 / x. */
final class ReciprocalFn extends Expression {
    @Override
    public double evaluate(double x) {
        return 1 / x;
    }
}
