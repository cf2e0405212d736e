/*
 * Opens the directory selected in the owner's file chooser on each action; the selection is read
 * through the chooser's UI cast to FileTreeModel, so the chooser must use that UI.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FileTreeModel;

/**
 * Directory chooser selection listener
 */
class DirectoryChooseListener implements ActionListener {
    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.openDirectory(((FileTreeModel)owner.fileChooser.getUI()).getSelectedFile());
    }

    DirectoryChooseListener(MainFrame owner) {
        this.owner = owner;
    }
}
