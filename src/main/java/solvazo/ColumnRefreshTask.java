/*
 * When run, asks the table model, reached through the ApplyOffsetTask's app field, to refresh the
 * stored column index.
 */
package solvazo;

/** Repaints a column of the table after an offset was applied to it. */
class ColumnRefreshTask implements Runnable {
	final ApplyOffsetTask task;
	final int column;

	ColumnRefreshTask(ApplyOffsetTask task, int column) {
		this.task = task;
		this.column = column;
	}

	@Override
	public void run() { task.app.getTableModel().refreshColumn(column); }
}
