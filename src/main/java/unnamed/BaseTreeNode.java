/*
 * Every child query first calls ensureLoaded, which runs loadChildren once; reload empties the
 * node and clears the flag, so the next query loads the children again.
 */
package unnamed;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/** A tree node that reads its children when they are first asked for (see loadChildren). */
public abstract class BaseTreeNode extends DefaultMutableTreeNode {
	private static final long serialVersionUID = 1L;
	private boolean loaded;

	public BaseTreeNode(Object userObject) {
		super(userObject);
	}

	/** Adds the children of the node. */
	public abstract void loadChildren();

	private void ensureLoaded() {
		if (!loaded) {
			// The flag is set before loading because DefaultMutableTreeNode.add calls
			// getChildCount, which would otherwise start loadChildren again.
			loaded = true;
			loadChildren();
		}
	}

	/** Forgets the children; they are read again when next asked for. */
	public void reload() {
		removeAllChildren();
		loaded = false;
	}

	/** A node whose content cannot be read is shown disabled. */
	public boolean isDisabled() { return false; }

	@Override
	public int getChildCount() { ensureLoaded(); return super.getChildCount(); }
	@Override
	public TreeNode getChildAt(int index) { ensureLoaded(); return super.getChildAt(index); }
	@Override
	public Enumeration<TreeNode> children() { ensureLoaded(); return super.children(); }
	/**
	 * Always false, so the tree offers to expand a node before its children are read.
	 */
	@Override
	public boolean isLeaf() { return false; }
}
