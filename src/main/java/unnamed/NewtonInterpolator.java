/*
 * Builds a Newton-form interpolating polynomial. dividedDifferences computes the coefficients, and
 * interpolate pairs them with every node except the last as the polynomial's centers.
 */
package unnamed;

import java.io.Serializable;

public class NewtonInterpolator implements Interpolator, Serializable {
    private static final long serialVersionUID = 107049519551235069L;

    public NewtonPolynomial interpolate(double[] points, double[] values) throws DuplicateNodeException {
        PolynomialInterpolator.checkNodes(points, values);

        // n coefficients need only the first n-1 nodes as centers; the last node enters only
        // through the differences.
        double[] copy = new double[points.length - 1];
        System.arraycopy(points, 0, copy, 0, copy.length);
        double[] differences = dividedDifferences(points, values);
        return new NewtonPolynomial(differences, copy);
    }

    public static double[] dividedDifferences(double[] points, double[] values) throws DuplicateNodeException {
        PolynomialInterpolator.checkNodes(points, values);
        double[] differences = (double[]) values.clone();
        int length = points.length;
        double[] result = new double[length];
        result[0] = differences[0];

        // Builds the divided-difference table in place, one column per pass; after pass i,
        // differences[0] is f[x0..xi]. For example, points {0,1,2} and values {1,3,7}: pass 1
        // gives {2,4}, pass 2 gives (4-2)/2=1, so the result is {1,2,1}.
        for (int i = 1; i < length; ++i) {
            for (int j = 0; j < length - i; ++j) {
                double denominator = points[j + i] - points[j];
                // Two equal nodes would divide by zero; the exception reports the node value and
                // both indices.
                if (denominator == 0.0D) {
                    throw new DuplicateNodeException(points[j], j, j + i);
                }

                differences[j] = (differences[j + 1] - differences[j]) / denominator;
            }

            result[i] = differences[0];
        }

        return result;
    }
}
