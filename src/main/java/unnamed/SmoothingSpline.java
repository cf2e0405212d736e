/*
 * Runs a robust LOESS smoother: a window of nearest samples slides along the ascending x, a
 * tricube-weighted line is fitted at each point, and between passes bisquare weights from the
 * median residual damp outliers.
 */
package unnamed;

import java.util.Arrays;

/**
 * Smooths samples y(x) by local linear regression (LOESS): each point is fitted from the
 * bandwidth share of points nearest to it, weighted by the tricube of their distance;
 * robustness iterations lower the weight of outliers.
 */
public class SmoothingSpline {
	/** Problems of a fit. */
	public enum Problem implements MessagePattern { BANDWIDTH_OUT_OF_RANGE, TOO_FEW_POINTS, SIZE_MISMATCH }

	private final double bandwidth;
	private final int robustnessIters;
	private final double accuracy;

	public SmoothingSpline(double bandwidth, int robustnessIters, double accuracy) throws IntervalException {
		// The negated test also rejects NaN.
		if (!(bandwidth > 0 && bandwidth <= 1)) throw new IntervalException(Problem.BANDWIDTH_OUT_OF_RANGE, bandwidth, 0, 1);
		this.bandwidth = bandwidth;
		this.robustnessIters = robustnessIters;
		this.accuracy = accuracy;
	}

	/** The smoothed values at x (x ascending). */
	public double[] fit(double[] x, double[] y) throws IntervalException {
		int n = x.length;
		if (n != y.length) throw new IntervalException(Problem.SIZE_MISMATCH, n, y.length);
		if (n < 3) return y.clone();
		// The window size is floor(bandwidth * n), so 0.3 * 10 = 3 points; fewer than 2 points
		// cannot fit a line.
		int window = (int) (bandwidth * n);
		if (window < 2) throw new IntervalException(Problem.TOO_FEW_POINTS, n, 2.0 / n);
		double[] fit = new double[n], residuals = new double[n], robust = new double[n];
		Arrays.fill(robust, 1);
		for (int iter = 0; iter <= robustnessIters; iter++) {
			int left = 0, right = window - 1;
			for (int i = 0; i < n; i++) {
				// Slides right while the point past the window is nearer than the leftmost; for x
				// = 0..9 and 3 points, i = 2 gives window 1..3.
				while (right < n - 1 && x[i] - x[left] > x[right + 1] - x[i]) {
					left++;
					right++;
				}
				double maxDist = Math.max(x[i] - x[left], x[right] - x[i]);
				double sw = 0, sx = 0, sxx = 0, sy = 0, sxy = 0;
				for (int k = left; k <= right; k++) {
					double d = maxDist == 0 ? 0 : Math.abs(x[k] - x[i]) / maxDist;
					// Tricube weight: the window's farthest point has d = 1 and so weight 0.
					double t = d >= 1 ? 0 : 1 - d * d * d;
					double w = t * t * t * robust[k];
					sw += w;
					sx += w * x[k];
					sxx += w * x[k] * x[k];
					sy += w * y[k];
					sxy += w * x[k] * y[k];
				}
				double mx = sx / sw, my = sy / sw, var = sxx / sw - mx * mx;
				// For a near-constant x spread the slope is set to 0, so the fit is the weighted
				// mean.
				double slope = Math.abs(var) < accuracy ? 0 : (sxy / sw - mx * my) / var;
				fit[i] = my + slope * (x[i] - mx);
				residuals[i] = Math.abs(y[i] - fit[i]);
			}
			if (iter == robustnessIters) break;
			double[] sorted = residuals.clone();
			Arrays.sort(sorted);
			// n / 2 takes the upper median for even n; a median below accuracy means the fit
			// already matches, so the passes stop.
			double median = sorted[n / 2];
			if (median < accuracy) break;
			for (int i = 0; i < n; i++) {
				// Bisquare weight: with median 0.5, a residual of 1.5 gives r = 0.5 and weight
				// 0.5625; residuals of 3 or more get 0.
				double r = residuals[i] / (6 * median);
				robust[i] = r >= 1 ? 0 : (1 - r * r) * (1 - r * r);
			}
		}
		return fit;
	}
}
