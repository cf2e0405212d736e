/*
 * Copies metadata from a source file to a target file as a background task and keeps the source
 * flagged as busy while the work runs. doInBackground marks the source, runs the copy and shows a
 * notice when the copy returns a positive count. done then resets the status line, refreshes the
 * view, clears the source's busy mark and reloads the sequence.
 */
package solvazo;

import com.twelvemonkeys.util.CollectionUtil;

import java.io.File;

import unnamed.CopyTexts;
import unnamed.BackgroundTask;
import unnamed.FileNameUtil;

class MetadataCopyWorker extends BackgroundTask<String, Void> {

	@Override
	protected void done() {
            // this code is executed when the worker is finished
            MainFrame.updateStatus(CopyTexts.decode(""), "", 0, 0);
            owner.refreshView();
            owner.markProcessing(source, false);
            owner.reloadSequence();
        }
        
	@Override
	protected String doInBackground() {
            // this code is executed in another thread (SwingWorker)
            owner.markProcessing(source, true);

            int percentage = FileNameUtil.copyMetadata(source, target);
            // A result of zero or less shows no notice.
            if (percentage > 0) {
                owner.showNotice(Messages.getString(CollectionUtil.b("")),
                        Messages.getString(CopyTexts.decode("")));
            }
            return CollectionUtil.b("");
        }
        
	MetadataCopyWorker(MainFrame owner, String taskName, boolean cancellable,
			File source, File target) {
		super(taskName, cancellable);
		this.owner = owner;
		this.source = source;
		this.target = target;
	}

	final File target;
	final File source;
	final MainFrame owner;

}
