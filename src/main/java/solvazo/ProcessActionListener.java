/*
 * Starts processing when the process button fires, taking one of two paths depending on the
 * license state.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileTreeModel;

/**
 * Process button listener
 */
class ProcessActionListener implements ActionListener {
    final MainFrame owner;

    ProcessActionListener(MainFrame aThis) {
        owner = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // An unsupported or non-trial license starts processing with null arguments and true; only
        // a supported trial license passes the chooser's selected root to the processor.
        if (!SolvaZoMain.license.isSupported() || !SolvaZoMain.license.isTrial()) {
            owner.startProcessing((String)null, (String)null, true);
            return;
        }
        File root = ((FileTreeModel)owner.fileChooser.getUI()).getSelectedFile();
        owner.processor.start(root);
    }
}
