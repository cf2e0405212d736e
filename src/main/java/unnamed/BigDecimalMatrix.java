package unnamed;

import java.math.BigDecimal;

@Deprecated
public interface BigDecimalMatrix extends Dimensions {
  BigDecimalMatrix add(BigDecimalMatrix aBigDecimalMat) throws IllegalArgumentException, GeometryException;

  BigDecimalMatrix multiply(BigDecimalMatrix aBigDecimalMat) throws IllegalArgumentException;

  BigDecimalMatrix getSubMatrix(int[] selectedRows, int[] selectedColumns) throws DimensionMismatchException;

  BigDecimalMatrix inverse() throws GeometryException;

  BigDecimalMatrix subtract(BigDecimalMatrix aBigDecimalMat) throws IllegalArgumentException;

  BigDecimalMatrix power(int aPowerNum) throws DimensionMismatchException;

  BigDecimal getEntry(int aRow, int aCol) throws DimensionMismatchException;

  double getEntryAsDouble(int aRow, int aCol) throws DimensionMismatchException;

  BigDecimalMatrix getSubMatrix(int aStartRow, int aEndRow, int aStartColumn, int aEndColumn)
          throws DimensionMismatchException;

  BigDecimal[] multiply(BigDecimal[] b) throws IllegalArgumentException;

  BigDecimal getNorm();

  BigDecimalMatrix getRowMatrix(int aRow) throws DimensionMismatchException;

  BigDecimal[] getRow(int aRow) throws DimensionMismatchException;

  double[] getRowAsDoubles(int aRow) throws DimensionMismatchException;

  BigDecimal[] getColumn(int aCol) throws DimensionMismatchException;

  double[] getColumnAsDoubles(int aCol) throws DimensionMismatchException;

  /**
   * Computes the sum of the cells on the main diagonal of the
   * receiver BigDecimal matrix.
   *
   * @return The sum of the cells on the main diagonal of the receiver.
   * @throws GeometryException if the trace cannot be computed.
   */
  BigDecimal getTrace() throws GeometryException;

  BigDecimal[] operate(BigDecimal[] b) throws IllegalArgumentException;

  BigDecimal[][] getEntries();

  double[][] getData();

  BigDecimal[] solve(BigDecimal[] b) throws IllegalArgumentException, GeometryException;

  /**
   * Get the transpose of the receiving BigDecimal matrix.
   *
   * @return The transpose of the receiving BigDecimal matrix.
   */
  BigDecimalMatrix transpose();

  BigDecimalMatrix negate();

  int getWidth();

  BigDecimal getDeterminant();

  BigDecimalMatrix hadamard(BigDecimalMatrix b) throws IllegalArgumentException;

  BigDecimalMatrix scalarMultiply(BigDecimal aScalar);

  BigDecimalMatrix kronecker(BigDecimalMatrix aBigDecimalMat) throws IllegalArgumentException;

  BigDecimalMatrix scalarAdd(BigDecimal aScalar);
}
