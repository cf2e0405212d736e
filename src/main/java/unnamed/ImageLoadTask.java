/*
 * A background task that loads a preview of one image file for the main window and fills in its
 * info label. It scales the preview to the window's thumbnail width, keeping the aspect ratio,
 * converts it to the display color space and caches it under the file name. When done, it
 * refreshes the view and shows the thumbnail only if the slider still selects this file.
 */
package unnamed;

import com.drew.metadata.bmp.BmpReader;

import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import solvazo.AppLog;
import solvazo.SolvaZoMain;
import solvazo.photo.ColorConverter;
import solvazo.photo.Photo;

public class ImageLoadTask extends BackgroundTask<String, Void> {
	public BufferedImage smallImage = null;
	public final MainWindow window;
	public final File file;
	public final String fileName;

	public ImageLoadTask(MainWindow window, String name, boolean s, final File frame, final String bmp) {
		super(name, s);
		this.window = window;
		file = frame;
		fileName = bmp;
	}
	
	@Override
	public String doInBackground() {
		PreviewLoader p = new PreviewLoader();
		
		try {
			// This is paired with finishLoading in done, which runs even when the task was
			// cancelled.
			window.beginLoading();
			smallImage = p.loadPreview(file, window.previewPanel.getWidth(), window.previewPanel.getHeight(), false);
		} catch (final IOException e) {
			window.imageSize = p.getImageSize();
			AppLog.logger.debug("Could not load preview for file: " + file.getPath());
		}
		// The size is read from the loader even when the preview failed, so the label can still be
		// filled when only the size is known.
		window.imageSize = p.getImageSize();
		if (smallImage != null || window.imageSize != null) {
			window.infoLabel.setText("<html>" + window.formatName.toUpperCase() + " sequence [" + window.sequenceName + "], "
					+ window.sequenceInfo + "" + (window.usePrimaryLabel ? LrParams.decodeText("") : BmpReader.b("")) + ", "
					+ (window.iccProfile.isEmpty() ? "" : "" + window.iccProfile + "") + window.imageSize.width + ""
					+ window.imageSize.height + "</html>");
			window.actionButton.setEnabled(true);
			AppLog.logger.debug("  Dimensions: " + window.imageSize.width + "" + window.imageSize.height);
			AppLog.logger.debug("  ICC-Profile: " + window.iccProfile);

			// Cancellation is checked once here, before the scaling and color conversion work.
			if (Thread.currentThread().isInterrupted() || isCancelled()) {
				return LrParams.decodeText("");
			}
			// Example: for a 4000 by 3000 image the aspect is 1.333, so a thumbnailWidth of 300
			// gives a height of (int)(300 / 1.333) = 225.
			final double aspect = window.imageSize.getWidth() / window.imageSize.getHeight();

			final int targetHeight = (int) (window.thumbnailWidth / aspect);
			if (smallImage != null) {
				smallImage = Photo.scale(smallImage, window.thumbnailWidth, targetHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
			} else {
				// When only the size is known, an empty ARGB image of thumbnail size is cached
				// instead.
				smallImage = new BufferedImage(window.thumbnailWidth, targetHeight, BufferedImage.TYPE_INT_ARGB); // dummy
			}

			// Files of the matching type are first converted from the window's color profile into
			// the working space. This way every preview enters the display conversion from the
			// same space.
			if (FileNameUtil.getFileType(file).toLowerCase().contains(BmpReader.b(""))) {
				smallImage = ColorConverter.convert(smallImage, new ICC_ColorSpace(window.colorProfile), SolvaZoMain.config.workingColorSpace);
			}
			smallImage = ColorConverter.convert(smallImage, SolvaZoMain.config.workingColorSpace, SolvaZoMain.config.displayColorSpace);
			window.imageCache.put(file.getName(), smallImage);

		} else {
			AppLog.logger.debug("Could not load intermediary file: " + file.getPath());
		}

		return LrParams.decodeText("");
	}

	@Override
	public void done() {
		window.finishLoading();
		if (Thread.currentThread().isInterrupted() || isCancelled()) {
			return;
		}
		window.refreshView();
		// A negative slider value means no frame is selected. The name check keeps a finished load
		// from replacing the preview of a different, newer selection.
		if (window.frameSlider.getValue() >= 0) {
			if (fileName.equals(window.files[window.frameSlider.getValue()].getName())) {
				window.showImage(smallImage);
			}
		}
	}
}
