/*
 * Shows a dialog of recently opened files for the folder selected in the file tree. When that
 * folder's path equals the app's output directory, the list comes from the photos' settings. Paths
 * that no longer exist are logged and written into a settings entry, then the list is read again.
 * For any other folder, the recent list is filtered down to paths that still exist and stored
 * back. An error message is shown whenever nothing remains to show.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.FileTreeModel;
import unnamed.FolderSettings;
import unnamed.RecentFilesDialog;
import unnamed.RecentText;

class OpenRecentListener implements ActionListener{
	final MainFrame app;
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// The file tree's UI is cast to FileTreeModel to get the selection. The code assumes the
		// selection is not null, since getPath is called on it straight away.
		File file = ((FileTreeModel) app.fileTree.getUI()).getSelectedFile();
		if (file.getPath().equals(app.outputDir())) {
			String[] files = app.photos().settings().getStrings(jj2000.j2k.Aux.b(""));
			Vector<String> existing = new Vector<String>();
			for (String path:files) {
				if (new File(path).exists())
					existing.add(path);
				else {
					app.log.debug(""+path);
					app.photos().settings().set(RecentText.decode(""),path);
				}
			}
			// Read again after the loop, so the dialog shows the settings as they stand after the
			// missing paths were handled.
			files = app.photos().settings().getStrings(jj2000.j2k.Aux.b(""));
			// Both a null list and an empty list lead to the same error.
			if (files==null||files.length==0) {
				app.showError(Localizer.get(RecentText.decode("")),Localizer.get(jj2000.j2k.Aux.b("")));
				return;
			}
			RecentFilesDialog dlg = new RecentFilesDialog(SolvaZoMain.frame,true, files,file.getName());
			dlg.setLocationRelativeTo(SolvaZoMain.frame);
			dlg.setVisible(true);
		} else {
			String[] files = FolderSettings.getRecentFiles(file);
			if (files!=null&&files.length>0) {
				Vector<String> existing = new Vector<String>();
				for (String path:files) {
					// Null entries are dropped along with paths that no longer exist on disk.
					if (path!=null&&new File(path).exists())
						existing.add(path);
				}
				files = existing.toArray(new String[0]);
				// The filtered list is written back even when it is empty, so missing paths do not
				// come back next time.
				FolderSettings.setRecentFiles(file,files);
				if (files.length>0) {
					RecentFilesDialog dlg = new RecentFilesDialog(SolvaZoMain.frame,true, files,file.getName());
					dlg.setLocationRelativeTo(SolvaZoMain.frame);
					dlg.setVisible(true);
				} else {
					app.showError(Localizer.get(RecentText.decode("")),Localizer.get(jj2000.j2k.Aux.b("")));
				}
			} else {
				app.showError(Localizer.get(RecentText.decode("")),Localizer.get(jj2000.j2k.Aux.b("")));
			}
		}
	}

	OpenRecentListener(MainFrame app) {
		this.app = app;
	}

}
