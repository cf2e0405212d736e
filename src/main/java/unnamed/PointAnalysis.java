package unnamed;

import java.util.Arrays;

/**
 * First estimate of the parameters (offset, amplitude, mean, sigma) of a Gaussian through observed points: offset
 * and peak from the lowest and highest points, sigma from the full width at half maximum around the peak.
 */
public class PointAnalysis {
    private final ObservedPoint[] points;

    public PointAnalysis(ObservedPoint[] points) {
        if (points.length < 3) {
            throw ErrorFactory.createException(ErrorMessage.NOT_ENOUGH_POINTS, points.length, 3);
        }
        this.points = points.clone();
        Arrays.sort(this.points, new ItemComparator(this));
    }

    /** @return offset, amplitude, mean and sigma, in the order {@link GaussianFunction#GaussianFunction(double[])} takes */
    public double[] guess() {
        int min = 0;
        int max = 0;
        for (int i = 1; i < points.length; i++) {
            if (points[i].getY() < points[min].getY()) {
                min = i;
            }
            if (points[i].getY() > points[max].getY()) {
                max = i;
            }
        }
        double offset = points[min].getY();
        double peak = points[max].getY();
        double half = offset + (peak - offset) / 2;
        double left = halfWidthX(max, -1, half);
        double right = halfWidthX(max, 1, half);
        double width = Double.isNaN(left) || Double.isNaN(right)
                ? points[points.length - 1].getX() - points[0].getX() : right - left;
        return new double[] { offset, peak - offset, points[max].getX(), width / (2 * Math.sqrt(2 * Math.log(2))) };
    }

    /** @return the x where the line between points walked from {@code start} in {@code step} crosses y, or NaN */
    private double halfWidthX(int start, int step, double y) {
        for (int i = start; i + step >= 0 && i + step < points.length; i += step) {
            ObservedPoint a = points[i];
            ObservedPoint b = points[i + step];
            if ((a.getY() - y) * (b.getY() - y) <= 0 && a.getY() != b.getY()) {
                return a.getX() + (y - a.getY()) * (b.getX() - a.getX()) / (b.getY() - a.getY());
            }
        }
        return Double.NaN;
    }
}
