/*
 * Builds a dialog titled with the localized caption and folder name, showing the given paths in a
 * scrollable list above Open and Close buttons. A double click or Open calls open(), which does
 * nothing without a selection and otherwise closes the dialog before handing the chosen path to
 * the main frame.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import solvazo.DisplayScale;
import solvazo.Localizer;
import solvazo.SolvaZoMain;

/** Lists the files opened last from a folder; Open (or a double click) opens the chosen one. */
public class RecentFilesDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	public final JList<String> list;

	public RecentFilesDialog(Frame owner, boolean modal, String[] files, String folderName) {
		super(owner, Localizer.get("Recent files") + " - " + folderName, modal);
		list = new JList<>(files);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { if (e.getClickCount() == 2) open(); }
		});
		JButton open = new JButton(Localizer.get("Open")), close = new JButton(Localizer.get("Close"));
		open.addActionListener(e -> open());
		close.addActionListener(e -> dispose());
		JPanel buttons = new JPanel();
		buttons.add(open);
		buttons.add(close);
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Both sides go through DisplayScale, so 500 by 300 is adjusted to the screen's scale.
		setSize(DisplayScale.getInstance().scale(500), DisplayScale.getInstance().scale(300));
	}

	void open() {
		String f = list.getSelectedValue();
		if (f == null) return;
		dispose();
		// The list entry is used as a file path; a relative one resolves against the working
		// directory.
		SolvaZoMain.mainFrame.openFile(new File(f));
	}
}
