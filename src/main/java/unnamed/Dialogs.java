/*
 * Thin static wrappers over JOptionPane. showMessage and showOptionDialog make the actual calls,
 * and every other method forwards its arguments unchanged to one of them. JOptionPane dialogs are
 * modal, so each call blocks until the user closes the dialog.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/** The program's message and choice dialogs. */
public class Dialogs {
	public static void showMessage(Component parent, Object message, String title, int type) {
		// A null parent places the dialog on a default frame, as JOptionPane does.
		JOptionPane.showMessageDialog(parent, message, title, type);
	}
	public static void show(Component parent, Object message, String title, int type) { showMessage(parent, message, title, type); }
	public static void showMessageDialog(Component parent, Object message, String title, int type) { showMessage(parent, message, title, type); }

	/** Asks the user to pick one of the options; answers its index, or JOptionPane.CLOSED_OPTION. */
	public static int showOptionDialog(Component parent, Object message, String title, int optionType, int type, Icon icon, Object[] options, Object initial) {
		// With null options, the buttons follow optionType and the answer is one of JOptionPane's
		// option constants rather than an index.
		return JOptionPane.showOptionDialog(parent, message, title, optionType, type, icon, options, initial);
	}
	public static int showOptions(Component parent, Object message, String title, int optionType, int type, Icon icon, Object[] options, Object initial) {
		return showOptionDialog(parent, message, title, optionType, type, icon, options, initial);
	}
	public static int choose(Component parent, Object message, String title, int optionType, int type, Icon icon, Object[] options, Object initial) {
		return showOptionDialog(parent, message, title, optionType, type, icon, options, initial);
	}
}
