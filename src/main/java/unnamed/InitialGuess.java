/*
 * Estimates a harmonic model's three parameters from a copy of the observed points. estimate()
 * sorts that copy by abscissa, and two passes then share it. The first pass sets amplitude and
 * pulsation. The second reads that pulsation to set the phase. So estimate() must run before the
 * three getters, which until then return the field default 0.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * First estimate of the amplitude a, pulsation &omega; and phase &phi; of a harmonic function a cos(&omega; x + &phi;)
 * through observed points. For such a function f'<sup>2</sup> = a<sup>2</sup>&omega;<sup>2</sup> - &omega;<sup>2</sup>
 * f<sup>2</sup>, so the integrals of f<sup>2</sup> and f'<sup>2</sup> from the first point are linked linearly; a
 * least-squares fit of that link gives a and &omega;, then the means of &omega; f cos(&omega; x) - f' sin(&omega; x)
 * and &omega; f sin(&omega; x) + f' cos(&omega; x) give &phi;.
 */
public class InitialGuess {
    private final ObservedPoint[] points;
    private double amplitude;
    private double pulsation;
    private double phase;

    public InitialGuess(ObservedPoint[] points) {
        // The array is cloned, so sorting it never reorders the caller's array.
        this.points = points.clone();
    }

    public void estimate() throws OptimizationException {
        // The integrals below step from one point to the next and need increasing x, so each dx is
        // non-negative.
        Arrays.sort(points, Comparator.comparingDouble(ObservedPoint::getX));
        estimateAmplitudeAndPulsation();
        estimatePhase();
    }

    private void estimateAmplitudeAndPulsation() throws OptimizationException {
        double sx2 = 0, sy2 = 0, sxy = 0, sxz = 0, syz = 0;
        double f2 = 0;
        double fPrime2 = 0;
        for (int i = 1; i < points.length; i++) {
            double dx = points[i].getX() - points[i - 1].getX();
            double y0 = points[i - 1].getY();
            double y1 = points[i].getY();
            // This adds the exact integral of the square of the straight line joining the two
            // points, dx(y0²+y0y1+y1²)/3. For example, y0=1, y1=2 over dx=3 adds 7. The total runs
            // from the first point.
            f2 += dx * (y0 * y0 + y0 * y1 + y1 * y1) / 3;
            // This adds the integral of the squared slope over the step, ((y1-y0)/dx)²·dx. For
            // y0=1, y1=2, dx=3 that is 1/3.
            fPrime2 += (y1 - y0) * (y1 - y0) / dx;
            double x = points[i].getX() - points[0].getX();
            sx2 += x * x;
            sy2 += f2 * f2;
            sxy += x * f2;
            sxz += x * fPrime2;
            syz += f2 * fPrime2;
        }
        // fPrime2 = A x - B f2 with A = a^2 w^2, B = w^2
        double c1 = sy2 * sxz - sxy * syz;
        double c2 = sxy * sxz - sx2 * syz;
        double c3 = sx2 * sy2 - sxy * sxy;
        // A negative ratio has no real square root, so the estimate falls back to a cruder one
        // drawn from the data's extent.
        if (c1 / c2 < 0 || c2 / c3 < 0) {
            double range = points[points.length - 1].getX() - points[0].getX();
            // Zero range means every point shares one abscissa, or there is only one point. No
            // period can then be taken from it.
            if (range == 0) {
                throw new OptimizationException(ErrorMessage.INSUFFICIENT_POINTS, points.length, 4);
            }
            // The fallback assumes exactly one period across the sampled range. For x from 0 to 10
            // that gives ω = 2π/10 ≈ 0.628.
            pulsation = 2 * Math.PI / range;
            double min = Double.POSITIVE_INFINITY;
            double max = Double.NEGATIVE_INFINITY;
            for (ObservedPoint p : points) {
                min = Math.min(min, p.getY());
                max = Math.max(max, p.getY());
            }
            // The fallback amplitude is half the peak-to-peak spread. Values from -3 to 5 give 4.
            amplitude = 0.5 * (max - min);
        } else {
            amplitude = Math.sqrt(c1 / c2);
            pulsation = Math.sqrt(c2 / c3);
        }
    }

    private void estimatePhase() {
        double cosMean = 0;
        double sinMean = 0;
        for (int i = 1; i < points.length; i++) {
            double x = points[i].getX();
            double y = points[i].getY();
            // The derivative at point i is the backward difference slope from point i-1.
            double yPrime = (y - points[i - 1].getY()) / (x - points[i - 1].getX());
            double cos = Math.cos(pulsation * x);
            double sin = Math.sin(pulsation * x);
            // For f = a cos(ωx+φ), the first sum gains aω cos φ per point and the second gains -aω
            // sin φ. Their ratio, not their size, fixes φ, so the sums are never divided by the
            // count.
            cosMean += pulsation * y * cos - yPrime * sin;
            sinMean += pulsation * y * sin + yPrime * cos;
        }
        // Negating the second sum undoes its minus sign, so atan2 returns φ in (-π, π] when aω is
        // positive.
        phase = Math.atan2(-sinMean, cosMean);
    }

    /** @return the amplitude a */
    public double getFirstParameter() {
        return amplitude;
    }

    /** @return the pulsation &omega; */
    public double getSecondParameter() {
        return pulsation;
    }

    /** @return the phase &phi; */
    public double getThirdParameter() {
        return phase;
    }
}
