/*
 * Collects the owner's photo files once, at construction, and previews one frame at a time through
 * the slider, whose change listener is the only caller of show; the playback timer just moves the
 * slider. Frames are looked up in imageCache by file name, and a missing one is queued as an
 * ImageLoadTask. Export reads the opacity on the event thread, marks the owner busy and runs the
 * composite as a BackgroundTask, whose done step clears the busy state; Stop cancels that task and
 * Pause flips the processor's paused field.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.imageio.ImageIO;

import solvazo.Localizer;
import solvazo.MainFrame;
import solvazo.photo.Photo;

/**
 * The export window: previews the frames of the open sequence (ImageLoadTask) and exports them as a
 * composite (ImageBatchProcessor), each frame with the frames before it faded in at the chosen opacity.
 */
public class MainWindow extends JFrame {
	/** The progress bar of the window's controls. */
	public static class Controls { public final JProgressBar progressBar = new JProgressBar(); }
	public static class Panels { public final Controls controls = new Controls(); }

	public final MainFrame owner;
	public final File[] files;
	/**
	 * Keyed by file name only; a ConcurrentHashMap can be shared across threads and rejects null
	 * keys and values.
	 */
	public final Map<String, BufferedImage> imageCache = new ConcurrentHashMap<>();
	public final JSlider frameSlider;
	public final JLabel infoLabel = new JLabel(" "), previewPanel = new JLabel();
	public final JButton exportButton = new JButton(Localizer.get("Export")), stopButton = new JButton(Localizer.get("Stop")),
			pauseButton = new JButton(Localizer.get("Pause")), previewButton = new JButton(Localizer.get("Play")),
			saveButton = new JButton(Localizer.get("Save image...")), actionButton = exportButton;
	public final Panels panels = new Panels();
	/**
	 * Default 50, range 1 to 95 in steps of 1; export reads the value as an Integer percent.
	 */
	final JSpinner opacity = new JSpinner(new SpinnerNumberModel(50, 1, 95, 1));
	public final String formatName, sequenceName, sequenceInfo;
	public String iccProfile = "";
	public ICC_Profile colorProfile = ICC_Profile.getInstance(ColorSpace.CS_sRGB);
	public boolean usePrimaryLabel = true;
	public Dimension imageSize;
	public final int thumbnailWidth = 640;
	private final Timer player;
	private BackgroundTask<String, Void> export;
	private final ImageBatchProcessor processor = new ImageBatchProcessor();

	public MainWindow(MainFrame owner) {
		super(Localizer.get("Export"));
		this.owner = owner;
		List<File> list = new ArrayList<>();
		for (Photo p : owner.photoList) list.add(p.getFile());
		files = list.toArray(new File[0]);
		File folder = owner.photoList.getFolder();
		sequenceName = folder == null ? "" : folder.getName();
		sequenceInfo = files.length + " " + Localizer.get("frames");
		formatName = files.length == 0 ? "" : FileNames.getFormatName(files[0]);
		// Using max(0, n-1) as the maximum keeps the range valid for an empty sequence: 0 files
		// gives a 0..0 slider.
		frameSlider = new JSlider(0, Math.max(0, files.length - 1), 0);
		frameSlider.addChangeListener(e -> show(frameSlider.getValue()));
		// Every 200 ms the timer steps to the next frame and wraps around: with 10 files, value 9
		// becomes (9+1)%10 = 0. Math.max(1, ...) avoids a modulo by zero when there are no files.
		player = new Timer(200, e -> frameSlider.setValue((frameSlider.getValue() + 1) % Math.max(1, files.length)));
		previewButton.addActionListener(e -> { if (player.isRunning()) player.stop(); else player.start(); });
		exportButton.addActionListener(e -> export());
		// Does nothing until the first export has created a task.
		stopButton.addActionListener(e -> { if (export != null) export.cancel(true); });
		pauseButton.addActionListener(e -> processor.paused = !processor.paused);
		saveButton.addActionListener(e -> save());
		// 640 wide by 640*2/3 = 426 high, because of integer division.
		previewPanel.setPreferredSize(new Dimension(thumbnailWidth, thumbnailWidth * 2 / 3));
		previewPanel.setHorizontalAlignment(JLabel.CENTER);
		JPanel buttons = new JPanel();
		for (java.awt.Component c : new java.awt.Component[] {new JLabel(Localizer.get("Opacity %")), opacity, exportButton,
				stopButton, pauseButton, previewButton, saveButton, panels.controls.progressBar})
			buttons.add(c);
		getContentPane().add(infoLabel, BorderLayout.NORTH);
		getContentPane().add(previewPanel, BorderLayout.CENTER);
		JPanel south = new JPanel(new BorderLayout());
		south.add(frameSlider, BorderLayout.NORTH);
		south.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(south, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
		refreshView();
		if (files.length > 0) show(0);
	}

	/** Shows frame i: from the cache, else an ImageLoadTask reads it. */
	void show(int i) {
		// A cache hit is shown at once; a miss queues an ImageLoadTask for the same file instead.
		BufferedImage img = imageCache.get(files[i].getName());
		if (img != null) showImage(img);
		else TaskQueue.getInstance().submit(new ImageLoadTask(this, files[i].getName(), true, files[i], files[i].getName()));
	}

	public void showImage(BufferedImage img) { previewPanel.setIcon(img == null ? null : new ImageIcon(img)); }

	/**
	 * Posts to the event thread, so it can be called from any thread; finishLoading sets the
	 * cursor directly, so it must run on the event thread.
	 */
	public void beginLoading() { SwingUtilities.invokeLater(() -> setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR))); }

	public void finishLoading() { setCursor(Cursor.getDefaultCursor()); }

	public void refreshView() {
		repaint();
		new ButtonStateUpdater(this).run();
	}

	/** Writes the composite of all frames into the folder "composite" of the output folder. */
	void export() {
		File dir = new File(owner.outputDir(), "composite");
		dir.mkdirs();
		// Read here on the event thread and captured, so the background work never touches the
		// spinner.
		int percent = (Integer) opacity.getValue();
		// Set before the task is queued and cleared again in done below.
		owner.setBusy(true);
		refreshView();
		export = new BackgroundTask<String, Void>(Localizer.get("Export"), true) {
			protected String doInBackground() {
				processor.composite(java.util.Arrays.asList(files), dir, percent);
				return dir.getPath();
			}
			protected void done() {
				owner.setBusy(false);
				refreshView();
				owner.setStatus(Localizer.get("Export"), dir.getPath());
			}
		};
		TaskQueue.getInstance().submit(export);
	}

	/** Saves the frame shown as a PNG file. */
	void save() {
		// Only a frame already in the cache can be saved. With no files, or while the frame is
		// still loading, the method returns before any dialog opens.
		BufferedImage img = files.length == 0 ? null : imageCache.get(files[frameSlider.getValue()].getName());
		JFileChooser c = new JFileChooser(owner.outputDir());
		if (img == null || c.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
		try {
			// Always writes PNG data, whatever extension the chosen name has; no extension is
			// added.
			ImageIO.write(img, "png", c.getSelectedFile());
		} catch (java.io.IOException e) {
			// Write failures are shown through the owner rather than thrown.
			owner.showError(Localizer.get("Save image..."), e.getMessage());
		}
	}
}
