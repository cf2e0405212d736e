/*
 * Runnable that refreshes one fixed table row through the table model of the owning action's
 * frame.
 */
package unnamed;

/** Repaints one row of the table after smoothing changed it. */
public class RowRefresher implements Runnable {
	final SmoothingAction owner;
	final int row;

	public RowRefresher(SmoothingAction owner, int row) {
		this.owner = owner;
		this.row = row;
	}

	@Override
	public void run() { owner.frame.getTableModel().updateRow(row); }
}
