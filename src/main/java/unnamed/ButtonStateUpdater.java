/*
 * Sets which main-window buttons are enabled from the session's busy and has-images flags. Export
 * is enabled only when the session is idle and has images. Stop and pause are enabled only while
 * it is busy with images. Preview and save need only images.
 */
package unnamed;

import solvazo.SolvaZoMain;

public class ButtonStateUpdater implements Runnable {
	public final MainWindow window;

	public ButtonStateUpdater(MainWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		boolean busy = SolvaZoMain.app.getSession().isBusy();
		boolean hasImages = SolvaZoMain.app.getSession().hasImages();
		window.exportButton.setEnabled(!busy && hasImages);
		window.stopButton.setEnabled(busy && hasImages);
		window.pauseButton.setEnabled(busy && hasImages);
		window.previewButton.setEnabled(hasImages);
		window.saveButton.setEnabled(hasImages);
		window.panels.controls.progressBar.setEnabled(busy);
	}
}
