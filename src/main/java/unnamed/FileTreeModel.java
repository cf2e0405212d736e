/*
 * Tree UI for the folder browser. It renders rows through FileTreeCellRenderer, forwards mouse
 * events through a MouseForwarder that it installs and removes with itself, and gives the browser
 * its file operations. pathTo walks from the tree root down through each ancestor folder, creating
 * missing nodes and notifying the DefaultTreeModel, and select, addFolder and refresh all rely on
 * it. Photo counts are read from the owner's shared counts map.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import solvazo.Colors;
import solvazo.DisplayScale;

/**
 * The look of the folder browser's tree (FolderChooser): its icons, the colours of its rows, and the
 * file operations on the tree: the selected file, finding, adding and reading again the nodes of folders.
 */
public class FileTreeModel extends BasicTreeUI {
	/** The browser panel, and the tree this UI draws. */
	public final FileChooser view;
	public final FolderChooser owner;
	/**
	 * Every icon falls back to a generic tree leaf or folder icon when the look and feel lacks its
	 * key.
	 */
	public final Icon driveIcon = icon("FileView.hardDriveIcon"), fileIcon = icon("FileView.fileIcon"),
			folderIcon = icon("FileView.directoryIcon"), homeIcon = icon("FileChooser.homeFolderIcon"),
			rootIcon = icon("FileView.computerIcon");
	/** The marks of the rating columns: on (a value of 1 or more) and off (0). */
	public final Image image0On = mark(true), image1On = image0On, image2On = image0On, image3On = image0On,
			image4On = image0On, image5On = image0On, image6On = image0On, image0Off = mark(false), image1Off = image0Off,
			image2Off = image0Off, image3Off = image0Off, image4Off = image0Off, image5Off = image0Off, image6Off = image0Off;
	/**
	 * One listener instance, so uninstallUI removes exactly the listener that installUI added.
	 */
	private final MouseForwarder mouse = new MouseForwarder(this);

	public FileTreeModel(FileChooser view, FolderChooser owner) {
		this.view = view;
		this.owner = owner;
	}

	private static Icon icon(String key) {
		Icon i = UIManager.getIcon(key);
		// contains is case-sensitive, so of the keys used here only "FileView.fileIcon" falls back
		// to the leaf icon; the others fall back to the closed folder icon.
		return i != null ? i : UIManager.getIcon(key.contains("file") ? "Tree.leafIcon" : "Tree.closedIcon");
	}

	private static Image mark(boolean on) {
		// The side is 10 pixels passed through the display scale, so the marks match the scaled
		// interface.
		int s = DisplayScale.getInstance().scale(10);
		BufferedImage img = new BufferedImage(s, s, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(on ? Colors.secondAccent : Colors.neutral);
		// drawOval covers one pixel more than its width, so s - 3 makes the outline span the same
		// pixels as the filled disc: for s = 10 both cover 1 to 8.
		if (on) g.fillOval(1, 1, s - 2, s - 2);
		else g.drawOval(1, 1, s - 3, s - 3);
		g.dispose();
		return img;
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		// Added here and removed in uninstallUI, so a UI swap by updateUI leaves no stale listener
		// on the tree.
		c.addMouseListener(mouse);
	}

	@Override
	public void uninstallUI(JComponent c) {
		c.removeMouseListener(mouse);
		super.uninstallUI(c);
	}

	@Override
	protected TreeCellRenderer createDefaultCellRenderer() { return new FileTreeCellRenderer(this); }

	/** The colour of a row's text: grey when disabled, the accent for folders with photos (type above 0). */
	public Color foregroundFor(int type, String text, boolean enabled, boolean selected) {
		// The checks run in order: disabled beats selected, and selected beats the photo type, so
		// a disabled selected row is still grey.
		if (!enabled) return Color.GRAY;
		if (selected) return Colors.firstAccent;
		return type > 0 ? Colors.secondAccent : owner.getForeground();
	}

	/** Right click: selects the row under the mouse and shows the browser's commands. */
	public void handleMouseEvent(MouseEvent e) {
		// Only popup triggers act. view is null while JTree's own constructor installs the first
		// UI, and that UI shows no menu.
		if (!e.isPopupTrigger() || view == null) return;
		TreePath p = owner.getPathForLocation(e.getX(), e.getY());
		// A click on empty space keeps the current selection but still shows the menu.
		if (p != null) owner.setSelectionPath(p);
		view.menu.show(owner, e.getX(), e.getY());
	}

	public File getSelectedFile() {
		TreePath p = owner.getSelectionPath();
		// Null when nothing is selected or the selected node is not a FileNode.
		return p == null || !(p.getLastPathComponent() instanceof FileNode) ? null : ((FileNode) p.getLastPathComponent()).getFile();
	}

	/** The selected folder, or the folder of the selected file. */
	public File getSelectedFolder() {
		File f = getSelectedFile();
		// A selected file gives its parent folder; a selected folder, or no selection, passes
		// through unchanged.
		return f == null || f.isDirectory() ? f : f.getParentFile();
	}

	/** The folder new folders go into: the selected one, else the home folder. */
	public File getCurrentFolder() {
		File f = getSelectedFolder();
		return f != null ? f : FileSystemView.getFileSystemView().getHomeDirectory();
	}

	/** The number of photos counted in a folder (0 if not counted yet). */
	int getCount(File folder) { return owner.counts.getOrDefault(folder, 0); }

	/**
	 * The cast holds because FolderChooser always installs a DefaultTreeModel.
	 */
	DefaultTreeModel model() { return (DefaultTreeModel) owner.getModel(); }

	/** The path of the nodes down to a file; nodes missing for existing files are added. Null if the file does not exist. */
	TreePath pathTo(File file) {
		// A file that does not exist gives null, so select does nothing for it and addFolder adds
		// no node.
		if (!file.exists()) return null;
		List<File> chain = new ArrayList<>();
		// Prepending builds the ancestor chain root first, e.g. /a/b gives [/, /a, /a/b].
		for (File f = file.getAbsoluteFile(); f != null; f = f.getParentFile()) chain.add(0, f);
		// Starts at the hidden root and matches each chain entry among the current node's children
		// by File equality.
		BaseTreeNode node = (BaseTreeNode) model().getRoot();
		TreePath path = new TreePath(node);
		for (File f : chain) {
			FileNode next = null;
			// Linear search that casts every child, so all children below the root are expected to
			// be FileNodes.
			for (int i = 0; i < node.getChildCount() && next == null; i++)
				if (((FileNode) node.getChildAt(i)).getFile().equals(f)) next = (FileNode) node.getChildAt(i);
			if (next == null) {
				next = new FileNode(this, f);
				node.add(next);
				// A missing node is appended at the end, not in sorted position, and the model is
				// told its index so the view shows it.
				model().nodesWereInserted(node, new int[] {node.getIndex(next)});
			}
			node = next;
			path = path.pathByAddingChild(node);
		}
		return path;
	}

	/** Shows and selects a file. */
	public void select(File file) {
		TreePath p = pathTo(file);
		if (p == null) return;
		// Selecting before scrolling lets scrollPathToVisible expand the ancestors that pathTo may
		// just have added.
		owner.setSelectionPath(p);
		owner.scrollPathToVisible(p);
	}

	/** Adds the node of a new folder to the tree. */
	public void addFolder(File folder) { pathTo(folder); }

	/** Reads the selected folder (or all) again, keeping the selection. */
	public void refresh() {
		// The file is kept so that the selection can be found again by path once the nodes are
		// reloaded.
		File sel = getSelectedFile();
		TreePath p = owner.getSelectionPath();
		BaseTreeNode node = (BaseTreeNode) (p == null ? model().getRoot() : p.getLastPathComponent());
		// A selected file is reloaded through its parent folder, since a leaf has no children to
		// read.
		if (node.isLeaf()) node = (BaseTreeNode) node.getParent();
		node.reload();
		// Tells the tree that the whole subtree changed, so it redraws the reloaded children.
		model().nodeStructureChanged(node);
		// select rebuilds the path with pathTo, which adds the node again if the reload did not
		// bring it back.
		if (sel != null) select(sel);
	}
}
