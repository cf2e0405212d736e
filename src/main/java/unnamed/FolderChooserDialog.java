/*
 * Dialog around a JFileChooser limited to folders, with multi-selection. Approving sets the return
 * value to APPROVE_OPTION, while cancelling or closing the window leaves -1, and both hide the
 * dialog. The caller must then call finishSelection before the getters hold the chosen folders.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

/** Lets the user choose one or more folders; getReturnValue() is -1 when the choice was cancelled. */
public class FolderChooserDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	final JFileChooser chooser;
	private File[] selectedFolders = new File[0];
	/**
	 * Stays -1 unless the chooser approves, so any other way out reads as cancelled.
	 */
	private int returnValue = -1;

	public FolderChooserDialog(String title, TimelapseDialog owner, File folder) {
		super(owner, title);
		chooser = new JFileChooser(folder);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setMultiSelectionEnabled(true);
		// Preselects the starting folder; finishSelection relies on this when nothing else is
		// chosen.
		if (folder != null) chooser.setSelectedFile(folder);
		chooser.addActionListener(e -> {
			// Any command other than approval, such as cancel, gives -1.
			returnValue = JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand()) ? JFileChooser.APPROVE_OPTION : -1;
			setVisible(false);
		});
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) { returnValue = -1; }
		});
		getContentPane().add(chooser, BorderLayout.CENTER);
		pack();
	}

	/** Takes the folders chosen in the chooser. */
	public void finishSelection() {
		File[] files = chooser.getSelectedFiles();
		// With multi-selection on, getSelectedFiles can be empty while a single file is set, as
		// with the starting folder; that one is taken then.
		if (files.length == 0 && chooser.getSelectedFile() != null) files = new File[] {chooser.getSelectedFile()};
		selectedFolders = files;
	}

	public File[] getSelectedFolders() { return selectedFolders; }
	/** The first chosen folder, or null. */
	public File getSelectedFolder() { return selectedFolders.length == 0 ? null : selectedFolders[0]; }
	public int getReturnValue() { return returnValue; }
}
