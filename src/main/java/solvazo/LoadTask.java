package solvazo;

import com.drew.lang.BufferBoundsException;

import java.io.File;

import unnamed.BackgroundTask;

/**
 * Background task that lets its owner load the given file
 */
class LoadTask extends BackgroundTask<String, Void> {
	final ProgressHost owner;
	final File file;

	@Override
	protected void done() {
		owner.listener.finished(file, false);
	}

	@Override
	protected String doInBackground() {
		owner.load(file);
		return BufferBoundsException.b("");
	}

	LoadTask(ProgressHost owner, String taskName, boolean cancellable, File file) {
		super(taskName, cancellable);
		this.owner = owner;
		this.file = file;
	}  // end of constructor
}
