/*
 * Opens the file currently selected in the owner's file chooser on each action, reading the
 * selection through the chooser UI cast to FileTreeModel.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileTreeModel;

/**
 * File chooser selection listener
 */
class FileChooseListener implements ActionListener {
    final MainFrame owner;

    FileChooseListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        File file = ((FileTreeModel)owner.fileChooser.getUI()).getSelectedFile();
        owner.openFile(file);
    }
}
