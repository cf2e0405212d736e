/*
 * Opens the folder selected in the owner's file chooser on each action, reading the selection
 * through the chooser UI cast to FileTreeModel.
 */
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

    OpenFolderListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        File folder = ((FileTreeModel)owner.fileChooser.getUI()).getSelectedFile();
        owner.openFolder(folder);
    }
}
