package unnamed;

/** Static real-number functions used by the numerical classes (delegates to {@link Math}). */
public final class MathOps {
    private MathOps() {
    }

    public static double abs(double x) { return Math.abs(x); }
    public static double exp(double x) { return Math.exp(x); }
    public static double log(double x) { return Math.log(x); }
    public static double max(double a, double b) { return Math.max(a, b); }
    public static double min(double a, double b) { return Math.min(a, b); }
    public static double pow(double x, double y) { return Math.pow(x, y); }

    /** Hyperbolic sine (the function of {@link MathFunction}). */
    public static double apply(double x) { return Math.sinh(x); }

    /** The transform summed by {@link SumStatistic}: the natural logarithm. */
    public static double transform(double x) { return Math.log(x); }
}
