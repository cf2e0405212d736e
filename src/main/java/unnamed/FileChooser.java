/*
 * Builds the folder browser panel and links its parts. The tree (folderView) drives the selection,
 * the path field follows it, and each change is announced as a property change with the old and
 * new file. Opening a typed path goes through a FileLoadTask on the TaskQueue, which reports back
 * through updateFile. The tree's UI, reached through getUI, holds the selected file and does the
 * actual selecting and rereading. Methods that may run off the event thread pass their work to it
 * with invokeLater.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;

import solvazo.DisplayScale;
import solvazo.Localizer;
import solvazo.MainFrame;

/**
 * The folder browser of the main window: a tree of the file system (folderView), a path field with its
 * OK button, a tool bar and the commands of the right click. When the selected file changes it tells its
 * listeners (the property named by ChooserText), as the main window's FileSelectionHandler expects.
 */
public class FileChooser extends JComponent {
	private static final long serialVersionUID = 1L;
	final MainFrame owner;
	public final FolderChooser folderView;
	public final JTextField pathField = new JTextField();
	public final JButton okButton = new JButton(Localizer.get("OK"));
	public final JToolBar toolbar = new JToolBar();
	/** The commands of the right click on the tree. */
	public final JPopupMenu menu = new JPopupMenu();
	final JToggleButton ratingToggle = new JToggleButton(Localizer.get("Counts"));
	/**
	 * Last file seen by the selection listener, kept so the property change can carry the old
	 * value.
	 */
	private File selected;

	public FileChooser(MainFrame owner) {
		this.owner = owner;
		setLayout(new BorderLayout());
		folderView = new FolderChooser(this);
		JPanel path = new JPanel(new BorderLayout());
		path.add(pathField, BorderLayout.CENTER);
		path.add(okButton, BorderLayout.EAST);
		// One action serves both the OK button and Enter in the path field.
		ActionListener go = e -> TaskQueue.getInstance().submit(new FileLoadTask(this, Localizer.get("Open"), true));
		okButton.addActionListener(go);
		pathField.addActionListener(go);
		toolbar.setFloatable(false);
		addButton(new JButton(Localizer.get("Refresh")), new RefreshActionListener(getUI()));
		addButton(new JButton(Localizer.get("New folder")), new CreateFolderAction(this));
		addButton(new JButton(Localizer.get("Reset")), new TimelapseActionListener(this));
		// Toggling the counts rereads the folder so the tree shows or hides them.
		addButton(ratingToggle, e -> refresh());
		JPanel top = new JPanel(new BorderLayout());
		top.add(toolbar, BorderLayout.NORTH);
		top.add(path, BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(folderView), BorderLayout.CENTER);
		// Preferred size is 280 by 400 before DisplayScale scales it.
		setPreferredSize(new Dimension(DisplayScale.getInstance().scale(280), DisplayScale.getInstance().scale(400)));
		folderView.addTreeSelectionListener(e -> {
			File old = selected;
			// Takes the file from the tree's UI rather than from the event.
			selected = getUI().getSelectedFile();
			// A cleared selection leaves the path field with its old text.
			if (selected != null) pathField.setText(selected.getPath());
			// JComponent sends no event when the old and new values are equal and not null.
			firePropertyChange(ChooserText.decode(""), old, selected);
		});
	}

	/** Adds a button to the tool bar. */
	public void addButton(AbstractButton b, ActionListener l) {
		b.addActionListener(l);
		toolbar.add(b);
	}

	/** Adds a command to the right click menu. */
	public void addAction(String name, ActionListener l) {
		// JPopupMenu.add returns the new item, so the listener goes on that entry.
		menu.add(new JMenuItem(name)).addActionListener(l);
	}

	/** The tree's UI, which knows the selected file. */
	@Override
	public FileTreeModel getUI() { return folderView.getUI(); }

	public FileSystemView getFileSystemView() { return FileSystemView.getFileSystemView(); }
	/** Whether the tree shows the number of photos of each folder. */
	public boolean isRatingVisible() { return ratingToggle.isSelected(); }

	/** Reads the selected folder again. */
	public void refresh() { getUI().refresh(); folderView.repaint(); }
	/** Reads the selected folder again; any thread. */
	public void rescanCurrentDirectory() { SwingUtilities.invokeLater(this::refresh); }

	/** Shows the file of the path field (FileLoadTask); any thread. */
	public void updateFile(File f) {
		SwingUtilities.invokeLater(() -> {
			// A path that does not exist is not selected, but the OK button is enabled again
			// either way.
			if (f.exists()) setSelectedFile(f);
			okButton.setEnabled(true);
		});
	}

	/** Shows and selects a file. */
	public void select(File f) { setSelectedFile(f); }
	/**
	 * null is ignored; anything else is selected by the tree's UI.
	 */
	public void setSelectedFile(File f) { if (f != null) getUI().select(f); }
	/** Shows and selects a folder. */
	public void setDirectory(File dir) { folderView.setCurrentFolder(dir); }
}
