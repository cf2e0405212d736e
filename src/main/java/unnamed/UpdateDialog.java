/*
 * Builds a modal dialog that shows HTML text with a close button and a get button. Only the get
 * button sets choice to 1 before closing, so getChoice stays 0 when the dialog is closed any other
 * way. The constructor lays out and centers the dialog but does not show it. The caller makes it
 * visible and, because the dialog is modal, reads getChoice after that call returns.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import solvazo.Localizer;
import solvazo.MainFrame;

/** Tells that a newer version of an outside program exists; getChoice() is 1 when the user chose to get it. Its links open in the browser or mail client. */
public class UpdateDialog extends JDialog implements HyperlinkHost {
	private static final long serialVersionUID = 1L;
	private int choice;

	public UpdateDialog(MainFrame owner, String title, String html, String getButton) {
		super(owner, title.replaceAll("<[^>]*>", ""), true);
		JEditorPane text = new JEditorPane("text/html", html);
		text.setEditable(false);
		text.addHyperlinkListener(new HyperlinkOpener(this));
		JButton get = new JButton(getButton), close = new JButton(Localizer.get("Close"));
		get.addActionListener(e -> { choice = 1; dispose(); });
		close.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(close);
		buttons.add(get);
		getContentPane().add(text, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	public int getChoice() { return choice; }
}
