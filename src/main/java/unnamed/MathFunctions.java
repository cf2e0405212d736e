package unnamed;

/** Static real-number functions used by the numerical classes (delegates to {@link Math}). */
public final class MathFunctions {
    private MathFunctions() {
    }

    public static double abs(double x) { return Math.abs(x); }
    public static double atan(double x) { return Math.atan(x); }
    public static double cos(double x) { return Math.cos(x); }
    public static double exp(double x) { return Math.exp(x); }
    public static double log(double x) { return Math.log(x); }
    public static double log1p(double x) { return Math.log1p(x); }
    public static double max(double a, double b) { return Math.max(a, b); }
    public static double sin(double x) { return Math.sin(x); }
    public static double sqrt(double x) { return Math.sqrt(x); }
    public static double tan(double x) { return Math.tan(x); }
}
