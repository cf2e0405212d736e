/*
 * Encodes one file in the background through the owning ProgressHost, using the given quality and
 * the start, end and step indexes. The success result is kept in failed. Once the work finishes,
 * done opens the file. It refreshes the main frame only when the shared state is idle, in mode 0,
 * unpaused and the encode did not fail. Unless paused, it also records a folder property for the
 * file.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.EncodeText;
import unnamed.FolderSettings;

import solvazo.photo.PhotoText;

class EncodeTask extends BackgroundTask<String, Void> {
	final ProgressHost owner;

	@Override
	protected void done() {
		owner.app.openFile(file,false);
		if (!MainFrame.state.isRunning()&&MainFrame.state.mode()==0&&!failed&&!MainFrame.state.isPaused())
			SolvaZoMain.frame.refresh();
		if (!MainFrame.state.isPaused())
			FolderSettings.setProperty(file,EncodeText.decode(""),PhotoText.decode(""));
	}

	EncodeTask(ProgressHost owner, String label, boolean mayCancel,File file,float quality,int startIndex,int endIndex,int step) {
		super(label,mayCancel);
		this.owner=owner;
		this.file = file;
		this.quality  = quality;
		this.startIndex  = startIndex;
		this.endIndex  = endIndex;
		this.step  = step;
	}
	@Override
	protected String doInBackground()  {
		// The owner reports success as true, so failed is the negation; done reads it afterwards.
		failed = !owner.encode(file,this,quality,startIndex,endIndex,step);
		return EncodeText.decode("");
	}
	
	final int startIndex,endIndex,step;
	final float quality;
	final File file;
	/**
	 * Written on the worker thread and read in done; it stays false if encoding is never reached.
	 */
	boolean failed=false;
}
