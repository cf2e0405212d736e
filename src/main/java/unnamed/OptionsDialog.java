/*
 * Modal progress dialog that runs the owner's saveImage in a background task and disposes itself
 * when the task ends, leaving the saved file in result.
 */
package unnamed;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Shown while the time-slice image of the dialog's current folder is built at full size and saved
 * (TimelapseDialog.saveImage); it closes when the image is written. Modal, it holds the caller until then,
 * so that each folder of a multiple choice is saved with its own settings.
 */
public class OptionsDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	/** The file written, or null if the image could not be saved. */
	File result;

	public OptionsDialog(TimelapseDialog owner, String title, boolean modal) {
		super(owner, title, modal);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		getContentPane().add(new JLabel(owner.sourceFolder == null ? "" : owner.sourceFolder.getPath()), BorderLayout.NORTH);
		getContentPane().add(bar, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(owner);
		File[] files = owner.sourceFiles;
		// With no files, the constructor returns before the dialog is shown, and result stays
		// null.
		if (files == null) return;
		new BackgroundTask<File, Void>(title, false) {
			@Override
			protected File doInBackground() { return owner.saveImage(files.clone()); }
			@Override
			protected void done() {
				try {
					// A failed task is logged and leaves result null; dispose runs either way, so
					// the modal wait always ends.
					result = get();
				} catch (Exception e) {
					solvazo.SolvaZoMain.log.error(e);
				}
				dispose();
			}
		}.execute();
		// Called last because, for a modal dialog, setVisible blocks the caller until dispose; the
		// task therefore has to be started before it.
		setVisible(true);
	}
}
