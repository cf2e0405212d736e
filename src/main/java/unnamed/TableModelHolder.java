/*
 * The constructor stores one window in both mainFrame and model, so either field can be used;
 * reload calls refreshAll or refreshTable on it.
 */
package unnamed;

import solvazo.MainFrame;

/** Gives the table workers (ImportWorker, TableRowUpdater) the main window whose table they update. */
public class TableModelHolder {
	public final MainFrame mainFrame, model;

	public TableModelHolder(MainFrame mainFrame) {
		this.mainFrame = model = mainFrame;
	}

	/** Shows the photos again: all=true also updates the state of the commands. */
	public void reload(boolean all) {
		if (all) mainFrame.refreshAll();
		else mainFrame.refreshTable();
	}
}
