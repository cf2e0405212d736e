/*
 * Orders data points by weighted squared distance from a fixed center, placing null after every
 * non-null point.
 */
package unnamed;

import java.util.Comparator;

public class WeightedDistanceComparator implements Comparator<DataPoint> {

	public final ColorSpaceInfo colorSpace;
	public final double[] weights;
	public final double[] center;

	public WeightedDistanceComparator(ColorSpaceInfo space, double[] a, double[] b) {
		colorSpace = space;
		center = a;
		weights = b;
	}

	public int compare(DataPoint a, DataPoint b) {
		// Nulls sort last: compare(null, p) is 1, compare(p, null) is -1, and two nulls are equal.
		if (a == null) {
			return (b == null) ? 0 : 1;
		}
		if (b == null) {
			return -1;
		}
		return Double.compare(weightedDistance(a), weightedDistance(b));
	}

	/**
	 * Sums weights[i] * (p[i] - center[i])^2 over the point's coordinates; e.g. center (0, 0),
	 * weights (1, 2) and point (1, 1) give 3; the center and weights need at least as many entries
	 * as the coordinates.
	 */
	private double weightedDistance(DataPoint p) {
		double[] ref = p.getCoordinates();
		double sum = 0.0D;
		for (int i = 0; i < ref.length; i++) {
			double diff = ref[i] - center[i];
			sum += weights[i] * diff * diff;
		}
		return sum;
	}
	
}
