/*
 * Reads a stored file list from the sequence properties and prunes names whose files no longer
 * exist, from both the working list and the properties. It then opens an ImportFilesDialog over
 * the main frame with the remaining names and the owner's import options.
 */
package solvazo;

import com.drew.tools.ProcessAllImagesInFolderUtility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.ImportFilesDialog;

class ImportFilesListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent evt) {
        // read the stored file list
        String[] fileNames = owner.getSequence().getProperties().getList(ProcessAllImagesInFolderUtility.b(""));
        // keep only files that still exist, drop the others from the list
        Vector<String> names = new Vector<String>();
        for (String name : fileNames) {
            File f = new File(name);
            if (f.exists()) {
                names.add(name);
            } else {
                // Each missing file's entry is removed from the properties and its name is logged
                // at debug level.
                owner.getSequence().getProperties().removeEntry(jj2000.j2k.util.auX.b(""),
                        name);
                MainFrame.log.debug("" + name);
            }
        }
        // After this conversion fileNames is never null, so only an empty list skips the dialog.
        fileNames = names.toArray(new String[0]);
        // import list of files in dialog
        if (fileNames != null && fileNames.length != 0) {
            ImportFilesDialog dialog = new ImportFilesDialog(
            		SolvaZoMain.mainFrame, true, fileNames,
            			owner.getImportOptions());
            dialog.setLocationRelativeTo(SolvaZoMain.mainFrame);
            dialog.setVisible(true);
        }
    }
	
	ImportFilesListener(final MainFrame owner) {
		this.owner = owner;
	}

	final MainFrame owner;

}
