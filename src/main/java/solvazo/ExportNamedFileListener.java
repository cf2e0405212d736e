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

    ExportNamedFileListener(MainFrame aThis) {
        owner = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        File root = ((FileTreeModel)owner.fileChooser.getUI()).getSelectedFile();
        owner.exportFile(Localizer.get(jj2000.j2k.util.auX.b("")) + " " + root.getName(), root, true);
    }
}
