/*
 * Routes a button's action event to the dialog's chooseFolder method, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lets the user choose the source folder(s). */
public class BrowseListener implements ActionListener {
	final TimelapseDialog dialog;

	public BrowseListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.chooseFolder(e); }
}
