/*
 * Builds a natural cubic spline for one coordinate with unit parameter spacing: a tridiagonal
 * system for the knot slopes is solved by forward elimination and back substitution, then each
 * segment is written in Hermite form.
 */
package unnamed;

/** Natural cubic spline coefficients for one coordinate of points joined at integer parameters. */
public final class SplineCoefficients {
    private SplineCoefficients() {
    }

    /**
     * @param n the number of segments (points - 1)
     * @param x the coordinate of the n + 1 points
     * @return the n segments, segment i running from x[i] to x[i + 1]
     */
    public static SplineSegment[] compute(int n, float[] x) {
        SplineSegment[] segments = new SplineSegment[Math.max(n, 0)];
        if (n < 1) {
            return segments;
        }
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] slope = new float[n + 1];
        gamma[0] = 0.5f;
        for (int i = 1; i < n; i++) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }
        gamma[n] = 1 / (2 - gamma[n - 1]);
        delta[0] = 3 * (x[1] - x[0]) * gamma[0];
        for (int i = 1; i < n; i++) {
            delta[i] = (3 * (x[i + 1] - x[i - 1]) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (x[n] - x[n - 1]) - delta[n - 1]) * gamma[n];
        slope[n] = delta[n];
        for (int i = n - 1; i >= 0; i--) {
            slope[i] = delta[i] - gamma[i] * slope[i + 1];
        }
        for (int i = 0; i < n; i++) {
            // These coefficients make the segment end at x[i + 1] with slope slope[i + 1]; x = {0,
            // 3} gives slopes 3 and 3, so a = 0, b = 3 and c = d = 0.
            segments[i] = new SplineSegment(x[i], slope[i], 3 * (x[i + 1] - x[i]) - 2 * slope[i] - slope[i + 1],
                    2 * (x[i] - x[i + 1]) + slope[i] + slope[i + 1]);
        }
        return segments;
    }
}
