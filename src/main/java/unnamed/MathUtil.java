/*
 * Static helpers that forward to java.lang.Math, with float variants, clamping and random numbers
 * drawn from one shared java.util.Random.
 */
package unnamed;

/** Static real-number functions used by the numerical classes. */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * These overloads only pick the float or double form of the Math call.
     */
    public static double abs(double x) { return Math.abs(x); }
    public static float abs(float x) { return Math.abs(x); }
    public static double max(double a, double b) { return Math.max(a, b); }
    public static float max(float a, float b) { return Math.max(a, b); }
    public static double min(double a, double b) { return Math.min(a, b); }
    public static float min(float a, float b) { return Math.min(a, b); }
    public static long min(long a, long b) { return Math.min(a, b); }
    public static double floor(double x) { return Math.floor(x); }
    public static double sqrt(double x) { return Math.sqrt(x); }
    public static double exp(double x) { return Math.exp(x); }
    public static double log(double x) { return Math.log(x); }
    public static double sin(double x) { return Math.sin(x); }
    public static double cos(double x) { return Math.cos(x); }

    /** Square root, as taken of a variance to give a standard deviation. */
    public static double finite(double x) { return Math.sqrt(x); }

    /**
     * Clamps by comparison: clamp(5, 0, 3) gives 3; a NaN x fails both tests and comes back as
     * NaN; if lo exceeds hi, any x below lo gives lo.
     */
    public static float clamp(float x, float lo, float hi) { return x < lo ? lo : x > hi ? hi : x; }
    public static double clamp(double x, double lo, double hi) { return x < lo ? lo : x > hi ? hi : x; }

    /** Square root of 3, the height of an equilateral triangle of side 2. */
    public static final float HEIGHT_FACTOR = 1.7320508f;
    /** Shared generator of the random helpers. */
    public static final java.util.Random RANDOM = new java.util.Random();

    /**
     * Rounds down in double, then narrows back to float.
     */
    public static float floor(float x) { return (float) Math.floor(x); }
    public static float magnitude(float x) { return Math.abs(x); }
    /**
     * Largest and smallest of three by nesting the two-argument forms.
     */
    public static float max(float a, float b, float c) { return Math.max(a, Math.max(b, c)); }
    public static float min(float a, float b, float c) { return Math.min(a, Math.min(b, c)); }
    public static float sin(float x) { return (float) Math.sin(x); }
    public static float cos(float x) { return (float) Math.cos(x); }

    /** Random value in [-1, 1) from the given generator. */
    public static float nextRandom(java.util.Random gen) { return gen.nextFloat() * 2f - 1f; }
    /**
     * Same range as nextRandom: nextFloat's [0, 1) is doubled and shifted, so 0.25 becomes -0.5.
     */
    public static float randomFloat(java.util.Random gen) { return nextRandom(gen); }
    /**
     * Draws from the shared RANDOM generator.
     */
    public static float random() { return nextRandom(RANDOM); }
    /** Random int in [0, n). */
    public static int randomInt(int n) { return RANDOM.nextInt(n); }
}
