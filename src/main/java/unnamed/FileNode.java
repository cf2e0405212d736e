/*
 * Tree node for one file or folder, whose children are built on demand. loadChildren lists the
 * folder through FileSystemView, sorts the entries and wraps each in a new FileNode that shares
 * this node's FileTreeModel. The model supplies the photo count behind getRating, and the folder's
 * settings file is read once, on the first getMeta call, and cached as Meta for the stars and
 * texts.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;

import javax.swing.filechooser.FileSystemView;

/** A file or folder of the folder browser; a folder's children are its folders, then its files (hidden ones left out). */
public class FileNode extends BaseTreeNode {
	private static final long serialVersionUID = 1L;
	public final FileTreeModel tree;
	/**
	 * Taken at construction, so the node keeps its first kind even if the path later changes or
	 * vanishes.
	 */
	private final boolean folder;
	private Meta meta;

	/** The texts a folder's settings (FolderSettings) give it. */
	public static class Meta {
		private final Properties p;
		Meta(Properties p) { this.p = p; }
		public String getTitle() { return p.getProperty("title", ""); }
		public String getKeywords() { return p.getProperty("keywords", ""); }
		public String getCreator() { return p.getProperty("creator", ""); }
		public String getDescription() { return p.getProperty("description", ""); }
		public String getRights() { return p.getProperty("rights", ""); }
		public String getCopyright() { return p.getProperty("copyright", ""); }
		public int getVersion() { return number("version"); }
		public int getStatus() { return number("status"); }
		/**
		 * A missing key reads as "0", and unparsable text gives 0, so stars, version and status
		 * never throw.
		 */
		int number(String key) {
			try {
				return Integer.parseInt(p.getProperty(key, "0").trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	public FileNode(FileTreeModel tree, File file) {
		super(file);
		this.tree = tree;
		folder = file.isDirectory();
	}

	public File getFile() { return (File) getUserObject(); }

	@Override
	public void loadChildren() {
		// Passing true asks FileSystemView to honour the file-hiding setting, which leaves hidden
		// entries out.
		File[] files = FileSystemView.getFileSystemView().getFiles(getFile(), true);
		// false sorts before true, so folders come first; names then compare ignoring case, e.g.
		// "b" before "C".
		Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(f -> f.getName().toLowerCase()));
		for (File f : files) add(new FileNode(tree, new File(f.getPath())));
	}

	@Override
	public boolean isLeaf() { return !folder; }
	/**
	 * Only unreadable folders are disabled; files never are.
	 */
	@Override
	public boolean isDisabled() { return folder && !getFile().canRead(); }
	/** The level of the node below the roots (for the indentation). */
	@Override
	public int getDepth() { return getLevel(); }

	/** The number of photos in the folder as the browser last counted them (0 if not counted). */
	public int getRating() { return tree.getCount(getFile()); }
	/** The stars the folder's settings give it. */
	public int getStars() { return getMeta().number("stars"); }
	public Meta getMeta() {
		// Files get empty properties, so all their Meta values are the defaults and no settings
		// file is read for them.
		if (meta == null) meta = new Meta(folder ? FolderSettings.load(getFile()) : new Properties());
		return meta;
	}

	@Override
	public String toString() { return FileSystemView.getFileSystemView().getSystemDisplayName(getFile()); }
}
