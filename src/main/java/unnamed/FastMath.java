/*
 * Gives the numerical classes static real-number functions, all handed straight to java.lang.Math.
 * The short-named methods repeat exp, max and abs under other names.
 */
package unnamed;

/**
 * Static real-number functions used by the numerical classes (delegates to {@link Math}); {@link Maths},
 * {@link MathOps} and {@link MathFunctions} hand them on under their own names by extending this class.
 */
public class FastMath {
    /**
     * Package-private, so only classes in this package can create or extend it.
     */
    FastMath() {
    }

    /**
     * Negative input gives NaN.
     */
    public static double sqrt(double x) { return Math.sqrt(x); }
    public static double abs(double x) { return Math.abs(x); }
    /**
     * As with Math.abs, Integer.MIN_VALUE stays negative.
     */
    public static int abs(int x) { return Math.abs(x); }
    /**
     * As with Math.max, NaN in either argument gives NaN.
     */
    public static double max(double a, double b) { return Math.max(a, b); }
    public static int max(int a, int b) { return Math.max(a, b); }
    public static double min(double a, double b) { return Math.min(a, b); }
    public static int min(int a, int b) { return Math.min(a, b); }
    public static double pow(double x, double y) { return Math.pow(x, y); }
    public static double exp(double x) { return Math.exp(x); }
    /**
     * 0 gives negative infinity and negative input gives NaN.
     */
    public static double log(double x) { return Math.log(x); }
    public static double log10(double x) { return Math.log10(x); }
    public static double floor(double x) { return Math.floor(x); }
    /**
     * Result lies from 0 inclusive up to 1 exclusive.
     */
    public static double random() { return Math.random(); }

    /** Exponential (same as {@link #exp}). */
    public static double b_8(double x) { return Math.exp(x); }

    /** Larger of two values (same as {@link #max(double, double)}). */
    public static double k(double a, double b) { return Math.max(a, b); }

    /** Absolute value (same as {@link #abs(double)}). */
    public static double M(double x) { return Math.abs(x); }
}
