/*
 * Loads one file through its FileLoader in a background task. When the task finishes, it clears
 * the status line and selects the entry at the loader's loaded count.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.ResultTexts;
import unnamed.StatusTexts;

class ProcessFileWorker extends BackgroundTask<String, Void>
{
	@Override
	protected String doInBackground()
	{
		owner.loadFile(file);
		return ResultTexts.decode((Object) "");
	}

	@Override
	protected void done()
	{
		MainFrame.setStatus(StatusTexts.decode(""), "", 0,0);
		owner.frame.selectIndex(owner.getLoadedCount());
	}

	ProcessFileWorker(FileLoader owner, String taskName, boolean cancellable, File file) { super(taskName, cancellable); this.owner=owner; this.file=file; }

	final FileLoader owner;
	final File file;
}
