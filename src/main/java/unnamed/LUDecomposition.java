/*
 * Factors a square matrix in place, column by column with row pivoting, into unit lower and upper
 * triangular parts. The constructor does all the work and records the row order and the parity of
 * the swaps. The getters then build and cache the L, U and permutation matrices on first use. The
 * determinant is the parity sign times the product of the diagonal.
 */
package unnamed;

/**
 * LU decomposition with partial pivoting.
 */
public class LUDecomposition implements Bounded{

	/**
	 * Holds both factors at once: the L multipliers below the diagonal and U on and above it.
	 */
	private double[][] lu;
	private int[] pivot;
	private boolean evenPermutation;
	private RealMatrix lower;
	private RealMatrix upper;
	private RealMatrix permutation;
	private boolean singular;

	private static final double DEFAULT_THRESHOLD = 1e-11;

	public LUDecomposition(RealMatrix pDoubleMatrix2) throws GeometryException{
		this(pDoubleMatrix2, DEFAULT_THRESHOLD);
	}

	public LUDecomposition(RealMatrix pDoubleMatrix2, double pThreshold) throws DimensionException{

		if(pDoubleMatrix2.isSquare()){
			final int dim = pDoubleMatrix2.getWidth();
			lu = pDoubleMatrix2.toArray();
			pivot = new int[dim];
			lower = null;
			upper = null;
			permutation = null;
			for(int row = 0; row < dim; row++){
				pivot[row] = row;
			}
			evenPermutation = true;
			singular = false;
			// Each column first finishes its U entries above the diagonal, then computes the
			// entries on and below it and keeps the row with the largest magnitude as pivot.
			for(int col = 0; col < dim; col++){
				double sum = 0.0;
				for(int row = 0; row < col; row++){
					final double[] luRow = lu[row];
					sum = luRow[col];
					for(int i = 0; i < row; i++){
						sum -= (luRow[i] * lu[i][col]);
					}
					luRow[col] = sum;
				}
				int max = col;
				double largest = Double.NEGATIVE_INFINITY;
				for(int row = col; row < dim; row++){
					final double[] luRow = lu[row];
					sum = luRow[col];
					for(int i = 0; i < col; i++){
						sum -= luRow[i] * lu[i][col];
					}
					luRow[col] = sum;
					if(FastMath.abs(sum) > largest){
						largest = FastMath.abs(sum);
						max = row;
					}
				}
				// If even the best candidate is below the threshold, factoring stops here and
				// every matrix getter returns null.
				if(FastMath.abs(lu[max][col]) < pThreshold){
					singular = true;
					return;
				}
				// Whole rows are swapped, including L multipliers already computed, and each swap
				// flips the sign. For [[0,1],[2,3]] the rows swap and pivot becomes [1,0].
				if(max != col){
					double tmp = 0.0;
					final double[] luMax = lu[max];
					final double[] luCol = lu[col];
					for(int i = 0; i < dim; i++){
						tmp = luMax[i];
						luMax[i] = luCol[i];
						luCol[i] = tmp;
					}
					int temp = pivot[max];
					pivot[max] = pivot[col];
					pivot[col] = temp;
					evenPermutation = !evenPermutation;
				}
				final double luDiag = lu[col][col];
				for(int row = col + 1; row < dim; row++){
					lu[row][col] /= luDiag;
				}
			}
		}else{
			throw new DimensionException(pDoubleMatrix2.getHeight(), pDoubleMatrix2.getWidth());
		}
	}

	public UiScale getHandler(){
		return new LuHandler(lu, pivot, singular, null);
	}

	public RealMatrix getCenter(){
		if(lower == null && !singular){
			final int dim = pivot.length;
			lower = MatrixFactory.createMatrix(dim, dim);
			for(int i = 0; i < dim; i++){
				final double[] luI = lu[i];
				for(int j = 0; j < i; j++){
					lower.addToEntry(i, j, luI[j]);
				}
				lower.addToEntry(i, i, 1.0);
			}
		}
		return lower;
	}

	public RealMatrix getFirstCorner(){
		if(upper == null && !singular){
			final int dim = pivot.length;
			upper = MatrixFactory.createMatrix(dim, dim);
			for(int i = 0; i < dim; i++){
				final double[] luI = lu[i];
				for(int j = i; j < dim; j++){
					upper.addToEntry(i, j, luI[j]);
				}
			}
		}
		return upper;
	}

	public RealMatrix getSecondCorner(){
		if(permutation == null && !singular){
			final int dim = pivot.length;
			permutation = MatrixFactory.createMatrix(dim, dim);
			for(int i = 0; i < dim; i++){
				// Row i gets its 1 in column pivot[i], matching the row order used by the factors.
				permutation.addToEntry(i, pivot[i], 1.0);
			}
		}
		return permutation;
	}

	public int[] getDimensions(){
		return pivot.clone();
	}

	/**
	 * Continuing that example, the diagonal is 2 and 1 with odd parity, so the result is -1 × 2 ×
	 * 1 = -2.
	 */
	public double getScale(){
		if(singular){
			return 0.0;
		}

		final int m = pivot.length;
		double determinant = evenPermutation ? 1.0 : -1.0;
		for(int i = 0; i < m; i++){
			determinant *= lu[i][i];
		}
		return determinant;
	}
}
