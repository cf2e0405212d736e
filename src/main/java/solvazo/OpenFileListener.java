/*
 * Opens the file selected in the owner's file chooser with the platform's default application
 * through java.awt.Desktop.
 */
package solvazo;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import unnamed.DesktopMessages;
import unnamed.FileTreeModel;

class OpenFileListener implements ActionListener {
    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent ae) {
        File file = ((FileTreeModel)owner.fileChooser.getUI()).getSelectedFile();
        // When Desktop is not supported the action does nothing at all.
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().open(file);
            } catch (IOException ex) {
                // An IOException is shown to the user with its message and is also logged with its
                // stack trace.
                owner.showError(Localizer.get(DesktopMessages.decode("")), ex.getMessage());
                MainFrame.log.error(ex.getMessage(), ex);
            }
        }
    }

    OpenFileListener(MainFrame owner) {
        this.owner = owner;
    }
}
