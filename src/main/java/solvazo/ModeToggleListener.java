/*
 * Flips a numeric mode on the tree's selected file. For the root path it only syncs the toggle
 * button from the photo settings; for other files it toggles a per-file attribute.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileAttributes;
import unnamed.FileTreeModel;
import unnamed.LineSegment;
import unnamed.StringTable;

class ModeToggleListener implements ActionListener {
  final MainFrame frame;

  @Override
  public void actionPerformed(ActionEvent e) {
    File selectedFile = ((FileTreeModel) frame.treeView.getUI()).getSelectedFile();
    if (selectedFile.getPath().equals(frame.getRootPath())) {
      frame.modeToggle.setSelected(frame.getPhotos().getSettings().getMode() == 0);
    } else {
      String modeString = FileAttributes.get(selectedFile, StringTable.decode(""));
      // A missing or non-numeric attribute leaves mode at 0, which becomes 1. Only a stored 1
      // turns into 0, so "7" is written back as "1".
      int mode = 0;
      if (modeString != null) {
        try {
          mode = Integer.parseInt(modeString);
        } catch (NumberFormatException nfe) {
        }
      }
      int newMode = mode == 1 ? 0 : 1;
      FileAttributes.set(((FileTreeModel) frame.treeView.getUI()).getSelectedFile(),
              LineSegment.decodeText(""), "" + newMode);
    }
  }

  ModeToggleListener(MainFrame frame
  ) {
    this.frame = frame;
  }
}
