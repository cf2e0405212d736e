/*
 * Forwards every argument unchanged to Dialogs.showMessage, which does the actual showing.
 */
package unnamed;

import java.awt.Component;

/** Message dialog of a running task. */
public class TaskDialog {
	public static void showMessage(Component parent, String message, String title, int type) {
		Dialogs.showMessage(parent, message, title, type);
	}
}
