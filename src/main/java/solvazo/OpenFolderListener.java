package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileTreeModel;

/**
 * Folder open listener
 */
class OpenFolderListener implements ActionListener {
    final MainFrame owner;

    OpenFolderListener(MainFrame aThis) {
        owner = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        File root = ((FileTreeModel)owner.fileChooser.getUI()).getSelectedFile();
        owner.openFolder(root);
    }
}
