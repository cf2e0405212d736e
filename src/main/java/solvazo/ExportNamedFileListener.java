/*
 * Exports to the folder selected in the owner's file chooser, naming the export from a localized
 * prefix, a space and the folder's name.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileTreeModel;

/**
 * File listener for named export
 */
class ExportNamedFileListener implements ActionListener {
    final MainFrame owner;

    ExportNamedFileListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        File folder = ((FileTreeModel)owner.fileChooser.getUI()).getSelectedFile();
        // The folder must be non-null or getName throws; the final true is passed unchanged to
        // exportFile.
        owner.exportFile(Localizer.get(jj2000.j2k.util.auX.b("")) + " " + folder.getName(), folder, true);
    }
}
