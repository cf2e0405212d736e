/*
 * Background task that goes through every frame of the owner's frame list. For each one it sets
 * the frame's bounds from its own settings' X0, Y0, X1 and Y1, reports progress, and refreshes the
 * view. It stops early on interrupt or cancellation. In done it restores smoothing if the list was
 * filtered when the task was created, sets the progress status, and refreshes again.
 */
package unnamed;

import solvazo.Localizer;
import solvazo.MainFrame;

public class TimelapseExportWorker extends BackgroundTask<String, Void> {
	public final TimelapseController owner;
	public boolean applyFilter;

	public TimelapseExportWorker(TimelapseController owner, String name, boolean pe) {
		super(name, pe);
		this.owner = owner;
		// The filtered state is read once, at construction, and done relies on that saved value.
		applyFilter = owner.frame.getFrames().isFiltered();
	}

	@Override
	public String doInBackground() {
		try {
			for (int i = 0; i < owner.frame.getFrames().size()
					&& !Thread.currentThread().isInterrupted() && !isCancelled(); i++) {
				int position = i;
				double x0 = owner.frame.getFrames().get(position).getSettings().getX0();
				double y0 = owner.frame.getFrames().get(position).getSettings().getY0();
				double x1 = owner.frame.getFrames().get(position).getSettings().getX1();
				double y1 = owner.frame.getFrames().get(position).getSettings().getY1();
				owner.frame.getFrames().get(position).setBounds(x0, y0, x1, y1);
				MainFrame.showProgress(ExportTexts.decode(""), Localizer.translate(ExportMessages.decode("")),
						position, owner.frame.getFrames().size() - 1);
				owner.frame.refresh();
			}
			// Zero progress out of zero clears the progress display once the loop ends.
			MainFrame.showProgress(ExportTexts.decode(""), "", 0, 0);
		} catch (Throwable throwable) {
			MainFrame.logger.error(ExportMessages.decode(""), throwable);
		}
		return ExportTexts.decode("");
	}

	@Override
	public void done() {
		if (applyFilter) {
			owner.setSmoothing(true);
		}
		owner.frame.getProgress().setStatus(2);
		owner.frame.refresh();
	}
}
