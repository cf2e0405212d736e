/*
 * Action listener that, when fired, shows its stored command string in a dialog over the main
 * frame together with a localized string and message type 1; it also keeps a reference to its
 * owning panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.Localizer;
import solvazo.MainFrame;

public class ClickHandler implements ActionListener {

	public final CommandPanel owner;
	public final String command;

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		Dialogs.showMessage(MainFrame.instance, command, Localizer
				.getString(ActionText.decode("")), 1);
	}

	public ClickHandler(CommandPanel parent, String s) {
		owner = parent;
		command = s;
	}
	
}
