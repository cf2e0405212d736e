/*
 * A builder that fills a two-dimensional double array cell by cell and wraps it as a
 * DerivativeBuffer.
 */
package unnamed;

public class MatrixBuilder extends Builder<Double> {
	private double[][] matrix;

	public MatrixBuilder() {
		super(Double.TYPE);
	}

	/**
	 * Only the first two sizes shape the array. begin must be called before set.
	 */
	@Override
	public void begin(int n, int q,
			int r, int s, int t, int u) {
		matrix = new double[n][q];
	}

	@Override
	public void set(int n, int q, Double p) {
		matrix[n][q] = p.doubleValue();
	}

	public DerivativeBuffer toMatrix() {
		return new DerivativeBuffer(matrix, false);
	}
}
