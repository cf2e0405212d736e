/*
 * Adds five functions to those inherited from FastMath, each forwarding straight to java.lang.Math
 * with the same argument and result.
 */
package unnamed;

/** Static real-number functions used by the numerical classes: those of {@link FastMath} and more. */
public final class MathFunctions extends FastMath {
    /**
     * Private, so the class is used only through its static methods.
     */
    private MathFunctions() {
    }

    public static double atan(double x) { return Math.atan(x); }
    public static double cos(double x) { return Math.cos(x); }
    public static double log1p(double x) { return Math.log1p(x); }
    public static double sin(double x) { return Math.sin(x); }
    public static double tan(double x) { return Math.tan(x); }
}
