/*
 * JTree of the folder browser. Its UI is always a fresh FileTreeModel, and its model's root is a
 * FileRootNode built with that UI. Selection changes become a property change carrying the old and
 * new current folder, which the HolderListener added in the constructor receives. The counts map
 * and progress are shared between the counting task and the UI that reads them.
 */
package unnamed;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JTree;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;

import solvazo.ChooserTexts;

/**
 * The tree of the folder browser, drawn by a FileTreeModel. When the folder of the selection changes it
 * tells its listeners; its HolderListener then counts the photos of the folder's folders (PropertyChangeTask).
 */
public class FolderChooser extends JTree {
	private static final long serialVersionUID = 1L;
	public final FileChooser view;
	/** Folders counted by the running count. */
	public volatile int progress;
	public PropertyChangeTask loadTask;
	/** Photos counted per folder. */
	final Map<File, Integer> counts = new ConcurrentHashMap<>();
	private File currentFolder;

	public FolderChooser(FileChooser view) {
		// JTree's constructor already calls updateUI while view is still unset; the call below
		// installs a UI that has the view, and the real model follows.
		super(new DefaultTreeModel(null));
		this.view = view;
		updateUI();
		// The root node gets the UI just installed, so every node shares this FileTreeModel.
		setModel(new DefaultTreeModel(new FileRootNode(getUI(), FileSystemView.getFileSystemView())));
		setRootVisible(false);
		setShowsRootHandles(true);
		addTreeSelectionListener(e -> {
			// firePropertyChange skips equal non-null values, so selecting another file in the
			// same folder notifies no one.
			File old = currentFolder;
			currentFolder = getUI().getSelectedFolder();
			firePropertyChange(ChooserTexts.decode(""), old, currentFolder);
		});
		addPropertyChangeListener(new HolderListener(this));
	}

	@Override
	public void updateUI() { setUI(new FileTreeModel(view, this)); }
	@Override
	public FileTreeModel getUI() { return (FileTreeModel) super.getUI(); }

	/** The folder of the selection. */
	public File getCurrentFolder() { return currentFolder; }
	/** Shows and selects a folder. */
	public void setCurrentFolder(File folder) { getUI().select(folder); }
}
