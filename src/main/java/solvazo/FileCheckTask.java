/*
 * Checks one file through the owning FileLoader in the background. Depending on the result, it
 * then updates the loader's view or logs an error. In both cases it reloads the loader's files
 * into the app and clears progress.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.LoaderText;
import unnamed.TextUtil;

class FileCheckTask extends BackgroundTask<String, Void> {
	final FileLoader owner;

	@Override
	protected String doInBackground()  {
		// Written on the worker thread, read in done; it stays true if the check is never reached.
		ok = owner.check(file);
		return TextUtil.decode((Object) "");
	}

	FileCheckTask(FileLoader owner,String label,boolean mayCancel,File file) {
		super(label,mayCancel);
		this.owner=owner;
		this.file = file;
	}
	@Override
	protected void done() {
		if (ok)
			owner.view.update();
		else
			owner.log.error(LoaderText.decode(""));
		// This runs whether or not the check passed.
		owner.app.loadFiles(owner.getFiles());
		owner.app.setProgress(TextUtil.decode((Object) ""),"",0,0);
	}
	final File file;
	boolean ok=true;
}
