package unnamed;

import solvazo.MainFrame;
import solvazo.photo.PhotoList;

/** A tool that works on the frames (photos) of the main window's sequence; TimelapseExportWorker runs its undo. */
public abstract class TimelapseController {
	/** The sequence the tool works on. */
	public final Frames frame = new Frames();

	/** The main window's sequence seen as frames. */
	public static class Frames {
		public PhotoList getFrames() { return MainFrame.instance.photoList; }
		/** Shows the sequence again, on the event thread: the table keeps its selection only there. */
		public void refresh() { javax.swing.SwingUtilities.invokeLater(() -> MainFrame.instance.refreshView()); }
		public MainFrame.ProgressView getProgress() { return MainFrame.instance.getProgress(); }
	}

	/** Switches the filter of the sequence on or off. */
	public void setSmoothing(boolean on) {
		frame.getFrames().setFiltered(on);
	}
}
