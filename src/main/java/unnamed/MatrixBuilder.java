package unnamed;

public class MatrixBuilder extends Builder<Number2> {
	private double[][] matrix;

	public MatrixBuilder() {
		super(Number2.TYPE);
	}

	@Override
	public void begin(int n, int q,
			int r, int s, int t, int u) {
		matrix = new double[n][q];
	}

	@Override
	public void set(int n, int q, Number2 p) {
		matrix[n][q] = p.doubleValue();
	}

	public DerivativeBuffer toMatrix() {
		return new DerivativeBuffer(matrix, false);
	}
}
