/*
 * A FileNode for a file system root that is labelled with its raw path instead of the system
 * display name the base class uses.
 */
package unnamed;

import java.io.File;

/** A file system root (drive) of the folder browser; shown by its path. */
public class FileSystemRootNode extends FileNode {
	private static final long serialVersionUID = 1L;

	public FileSystemRootNode(FileTreeModel tree, File root) {
		super(tree, root);
	}

	@Override
	public String toString() { return getFile().getPath(); }
}
