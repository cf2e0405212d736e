/*
 * Runs an external encoder over the current selection, in batches of files. For each batch it
 * builds a command line of the encoder path, the command (and an extra subsampling argument when
 * asked), then the file paths. It logs the process output and waits for the process to exit. When
 * all photos are processed it clears progress and pushes the selection back into the frame and the
 * list. The done method always clears the busy state, including after a cancel.
 */
package solvazo;

import com.twelvemonkeys.image.SubsamplingFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import unnamed.BackgroundTask;
import unnamed.ConvertText;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

class BatchConvertTask extends BackgroundTask<String, Void> {
	BatchConvertTask(MainFrame app,String label,boolean mayCancel,String command,boolean subsample) {
		super(label,mayCancel);
		this.app = app;
		this.command = command;
		this.subsample = subsample;
	}
	
	/**
	 * Batch size used in the flush test inside the loop.
	 */
	final int batchSize = 10;
	final String command;
	final MainFrame app;
	final boolean subsample;
	
	@Override
	protected String doInBackground() {
		String convertCmd = command;
		String prefix="";
		// A leading marker character is moved off the command into a prefix, which is written back
		// in front of the command on each command line.
		if (convertCmd.startsWith("")) {
			prefix = "";
			convertCmd = convertCmd.substring(1);
		}
		app.log.debug(""+prefix+convertCmd);
		Vector<File> batch = new Vector<File>();
		PhotoList selected = app.main.getSelection();
		final String encoderPath = app.main.encoderPath;
		Process process=null;
		for (int i=0;i<selected.size();i++) {
			// Cancellation is checked once per photo. Returning here skips the progress reset and
			// list refresh at the end of the method.
			if (Thread.currentThread().isInterrupted()||isCancelled())
				return ConvertText.decode("");
 			Photo photo = selected.get(i);
			batch.add(photo.getFile());
			// A batch is flushed at i=10, 20, 30 and so on, and at the last photo. Example with 25
			// photos: batches run at i=10 (files 0..10, eleven files), at i=20 (files 11..20) and
			// at i=24 (files 21..24).
			if (i>0&&(i%batchSize)==0||i==selected.size()-1) {
				Vector<String> cmdLine = new Vector<String>();
				cmdLine.add(encoderPath);
				cmdLine.add(""+prefix+""+convertCmd);
				if (subsample)
					cmdLine.add(SubsamplingFilter.b(""));
				for (int b=0;b<batch.size();b++)
					cmdLine.add(batch.get(b).getPath());
				try {
					// If start throws, process keeps the previous batch's value, and the waitFor
					// below then waits on that earlier process.
					process = new ProcessBuilder(cmdLine).start();
					String line;
					BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
					BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()));
					// the error output is read beside the output, so that neither pipe fills and stops the encoder
					Thread errorReader = new Thread(() -> {
						try {
							String errorLine;
							while ((errorLine = err.readLine()) != null) {
								app.log.error(errorLine);
							}
						} catch (IOException e) {
							app.log.error(ConvertText.decode(""),e);
						}
					});
					errorReader.start();
					// Standard output is read on this thread until the encoder closes it, and each
					// line is logged at info level.
					while ((line = in.readLine()) != null) {
						app.log.info(line);
					}
				} catch (IOException e) {
					app.log.error(ConvertText.decode(""),e);
				} 
				try {
					if (process!=null)
						process.waitFor();
				} catch (InterruptedException e) {
				}
				// A fresh vector is made so that the next batch starts empty.
				batch = new Vector<File>();
			}
			photo.setStatus(null);
			app.setProgress(SubsamplingFilter.b(""),Localizer.get(ConvertText.decode("")),i,selected.size());
		}
		app.setProgress(SubsamplingFilter.b(""),"",0,0);
		app.setPhotos(selected);
		app.main.updateList(selected);
		app.refreshAll();
		return ConvertText.decode("");
	}

	@Override
	protected void done() {
		app.setBusy(false);
	}
}
