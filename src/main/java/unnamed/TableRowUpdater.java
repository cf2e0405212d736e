/*
 * Runnable that fires a cell-updated event for column 4 of the given row.
 */
package unnamed;

public class TableRowUpdater implements Runnable {
  final public TableModelHolder holder;
  final public int row;

  public TableRowUpdater(TableModelHolder holder, int row) {
    this.holder = holder;
    this.row = row;
  }

  @Override
  public void run() {
    holder.model.getTableModel().fireTableCellUpdated(row, 4);
  }
}
