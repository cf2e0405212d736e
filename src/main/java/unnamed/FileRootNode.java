/*
 * Tree root whose user object is a FileSystemView. loadChildren sorts the view's roots and adds
 * one FileSystemRootNode for each root, all sharing this node's FileTreeModel.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;

public class FileRootNode extends BaseTreeNode {

    public FileRootNode(FileTreeModel p_tree, FileSystemView p_userObject) {
        super(p_userObject);

        tree = p_tree;
    }

    /**
     * Every child node is given this same model.
     */
    public final FileTreeModel tree;

    @Override
    public void loadChildren() {
        FileSystemView view = (FileSystemView) getUserObject();

        File roots[] = view.getRoots();
        // A null roots array leaves the node with no children.
        if (roots != null) {
            // add one child node per file system root, in sorted order
            Arrays.sort(roots);

            int c = roots.length;

            for (int i = 0; i < c; i++) {
                File realRoot = roots[i];
                FileSystemRootNode currentTreeNode = new FileSystemRootNode(tree, realRoot);

                add(currentTreeNode);
            }
        }

    }

    @Override
    public String toString() {
        return NodeLabels.decode("");
    }

}
