package solvazo;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGSegment;

import unnamed.ColorSpaceDumper;
import unnamed.BackgroundTask;

class ApplyOptionWorker extends BackgroundTask<String, Void> {
        
	@Override
	protected void done() {
            // this code is executed when the worker is finished
            owner.window.apply(owner.window.optionBox.isSelected());
            MainFrame.updateStatus(JPEGSegment.b(""), "", 0, 0);
        }

	@Override
	protected String doInBackground() {
            // this code is executed in another thread (SwingWorker)
            owner.window.apply(owner.photos);
            return ColorSpaceDumper.unscramble("");
        }

	ApplyOptionWorker(PhotoUpdateTask owner, String taskName, boolean cancellable)
	{
            super(taskName, cancellable);
            this.owner = owner;
        }

	final PhotoUpdateTask owner;

}
