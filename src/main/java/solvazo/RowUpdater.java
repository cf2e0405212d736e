/*
 * Runnable that tells the window's table model that one row changed.
 */
package solvazo;

class RowUpdater implements Runnable {
	
	final int row;
	final MainFrame window;
	
	@Override
	public void run() {
		window.getTableModel().fireTableRowsUpdated(row, row);
	}
	
	RowUpdater(MainFrame window, int row) {
		this.window = window;
		this.row = row;
	}
}
