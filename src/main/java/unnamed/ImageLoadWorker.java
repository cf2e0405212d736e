/*
 * Background task that fits the dialog's image size into its preview area. It builds the image
 * from a copy of the file list, so later changes to the dialog's array stay out of the build.
 * Unless the task is cancelled, it hands the result to the dialog.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;

/** Builds the preview of the time-slice dialog in the background, fitted into the preview panel. */
public class ImageLoadWorker extends BackgroundTask<BufferedImage, Void> {
	final TimelapseDialog dialog;

	/** raw: whether the source files have the extension the dialog looks for; they are read the same way. */
	public ImageLoadWorker(TimelapseDialog dialog, String name, boolean cancellable, boolean raw) {
		super(name, cancellable);
		this.dialog = dialog;
	}

	@Override
	protected BufferedImage doInBackground() {
		File[] files = dialog.sourceFiles;
		if (files == null || dialog.imageSize == null) return null;
		dialog.running = true;
		// Scales by the smaller ratio to keep the aspect: 4000x3000 into 800x800 gives f 0.2 and
		// 800x600; Math.max keeps each side at least 1.
		double f = Math.min((double) dialog.previewWidth / dialog.imageSize.width, (double) dialog.previewHeight / dialog.imageSize.height);
		BufferedImage img = dialog.buildImage(files.clone(), true, Math.max(1, (int) (dialog.imageSize.width * f)),
				Math.max(1, (int) (dialog.imageSize.height * f)));
		if (img != null && !isCancelled()) {
			dialog.previewImage = img;
			dialog.refreshLater();
		}
		return img;
	}
}
