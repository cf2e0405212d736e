/*
 * Gives two correction terms for Poisson probabilities, the Stirling error of log z! and the
 * deviance x log(x / mu) + mu - x, each switching between a direct formula and a series.
 */
package unnamed;

/** Saddle-point terms of the Poisson probabilities (Loader's method). */
public final class PoissonTerms {
    private static final double HALF_LOG_2PI = 0.5 * Math.log(2 * Math.PI);

    private PoissonTerms() {
    }

    /** @return log(z!) - ((z + 1/2) log z - z + log(2 pi) / 2), the error of Stirling's formula */
    public static double stirlingTerm(double z) {
        if (z < 15) {
            return IncompleteGamma.logGamma(z + 1) - (z + 0.5) * Math.log(z) + z - HALF_LOG_2PI;
        }
        // From z = 15 on, the series 1/(12z) - 1/(360z^3) + 1/(1260z^5) is used; below 15 the
        // difference is taken exactly through logGamma.
        double z2 = z * z;
        return (1.0 / 12 - (1.0 / 360 - 1.0 / 1260 / z2) / z2) / z;
    }

    /** @return x log(x / mu) + mu - x, summed as a series where x is near mu */
    public static double devianceTerm(double x, double mu) {
        // Values at least 10% apart relative to x + mu take the direct formula; closer ones would
        // cancel between its two parts.
        if (Math.abs(x - mu) >= 0.1 * (x + mu)) {
            return x * Math.log(x / mu) + mu - x;
        }
        double d = x - mu;
        double v = d / (x + mu);
        double s1 = v * d;
        // Starting s at NaN makes the first s1 != s test true, so the loop runs at least once.
        double s = Double.NaN;
        double ej = 2 * x * v;
        v *= v;
        // Adds 2x v^(2j+1)/(2j+1) until a term no longer changes the sum; x = 1.1 and mu = 1 give
        // 0.0047619, then 0.0048411, nearing the direct 0.0048412.
        for (int j = 1; s1 != s; j++) {
            s = s1;
            ej *= v;
            s1 = s + ej / (2 * j + 1);
        }
        return s1;
    }
}
