/*
 * Passes the file selected in the owner's file chooser to selectFile on each action, reading the
 * selection through the chooser UI cast to FileTreeModel.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileTreeModel;

/**
 * File selection listener
 */
class FileSelectedListener implements ActionListener {
    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent ae) {
        File file = ((FileTreeModel)owner.fileChooser.getUI()).getSelectedFile();
        owner.selectFile(file);
    }

    FileSelectedListener(MainFrame owner) {
        this.owner = owner;
    }
}
