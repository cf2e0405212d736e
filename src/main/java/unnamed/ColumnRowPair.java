/*
 * An exception that carries a row index and a column index, both of which are also passed to the
 * INVALID_ROW_COLUMN message.
 */
package unnamed;

public class ColumnRowPair extends IntervalException
{
  private static final long serialVersionUID = -1316089546353786411L;

  private final int columnIndex;
  
  public int getColumnIndex()
  {
    return columnIndex;
  }

  public ColumnRowPair(int rowIndex, int columnIndex)
  {
    super(ErrorMessage.INVALID_ROW_COLUMN, rowIndex, columnIndex);
    this.rowIndex = rowIndex;
    this.columnIndex = columnIndex;
  }
  
  private final int rowIndex;
  public int getRowIndex()
  {
    return rowIndex;
  }
  
}
