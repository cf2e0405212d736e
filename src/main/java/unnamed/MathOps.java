/*
 * Extends FastMath with two static functions that forward to Math.sinh and Math.log; the log gives
 * -Infinity at 0 and NaN below it.
 */
package unnamed;

/** Static real-number functions used by the numerical classes: those of {@link FastMath} and two more. */
public final class MathOps extends FastMath {
    private MathOps() {
    }

    /** Hyperbolic sine (the function of {@link MathFunction}). */
    public static double apply(double x) { return Math.sinh(x); }

    /** The transform summed by {@link SumStatistic}: the natural logarithm. */
    public static double transform(double x) { return Math.log(x); }
}
