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

	ProcessFileWorker(FileLoader iowner, String msg, boolean sep, File f) { super(msg, sep); owner=iowner; file=f; }

	final FileLoader owner;
	final File file;
}
