package unnamed;

/** Static real-number functions used by the numerical classes (delegates to {@link Math}). */
public final class Maths {
    private Maths() {
    }

    public static double abs(double x) { return Math.abs(x); }
    public static double max(double a, double b) { return Math.max(a, b); }
    public static int max(int a, int b) { return Math.max(a, b); }
    public static double min(double a, double b) { return Math.min(a, b); }
    public static int min(int a, int b) { return Math.min(a, b); }
    public static double sqrt(double x) { return Math.sqrt(x); }
}
