/*
 * Keeps the program's state in public static fields that other classes read and write directly,
 * with several names for one object (log and logger, and the five MainFrame names). Settings
 * reaches these fields by reflection through the SETTINGS list, so only listed names that are
 * public static fields of this class are saved and loaded. start must run before the instance
 * methods are used, since they all go through the static mainFrame. onClose saves the settings
 * before anything is stopped or disposed.
 */
package solvazo;

import java.awt.Color;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

import solvazo.photo.PhotoList;

/**
 * The program's start and its shared state. The start runs in two phases: main() builds the
 * window and starts the update check (VersionCheckWorker); when the check is done it calls
 * continueStartup(), which starts the background services and opens the folder given as argument.
 * <p>
 * The settings below persist in a properties file, by default ~/.solvazo/settings.properties;
 * the system property <code>solvazo.settings</code> names another file.
 */
public class SolvaZoMain {
	/**
	 * Both names refer to one log4j logger; main configures log4j with BasicConfigurator before
	 * the window is built.
	 */
	public static final Logger log = Logger.getLogger(SolvaZoMain.class);
	public static final Logger logger = log;

	/**
	 * Set by start; while it is still null, isStandaloneMode reports standalone mode.
	 */
	public static SolvaZoMain instance;
	/**
	 * All five names point to one MainFrame once start has run, and are null before that.
	 */
	public static MainFrame mainFrame, frame, app, mainWindow, controller;
	/** The preview of the main window. */
	public static solvazo.photo.PhotoView mainView;
	public static final LicenseState license = new LicenseState();
	public static final Config config = new Config();
	public static final Options options = new Options();
	/**
	 * The path is read from the exifToolPath setting on every call, so a changed setting takes
	 * effect without a restart.
	 */
	public static final Tool exifTool = new Tool("exifToolPath");
	public static final PresetManager presetManager = new PresetManager();

	// settings (see SETTINGS)
	public static boolean autoEnabled, autoNumber, copyEnabled, deleteEnabled, exposureEnabled, fillEnabled, flipEnabled,
			hdrEnabled, hiddenOptionEnabled, invertEnabled, normalizeEnabled, optionSelected, rawEnabled, reverseOrder,
			showOverlay, smoothEnabled, confirmEnabled = true, warnEnabled = true, playbackEnabled = true;
	/**
	 * Not in SETTINGS, so it is neither saved nor loaded.
	 */
	public static boolean resetRequested;
	public static int captureCount, captureDuration, captureRate, cropSetting = -1, defaultFrameCount = 25, fadeValue,
			frameCount = 25, frameCountValue = 25, frameRate = 25, interval = 1, limit, outputOverride,
			processTimeoutSeconds = 600, recommendedFrameCount = 25;
	/**
	 * Constants that are not in SETTINGS and are never persisted.
	 */
	public static final int minFrameCount = 1, maxFrameCount = 1000, interfaceVersion = 1;
	/**
	 * Read once, when the class is initialised.
	 */
	public static final int processorCount = Runtime.getRuntime().availableProcessors();
	public static double cameraVersion, selectedCameraVersion;
	public static float endValue = 1f, maxValue = 1f, midValue, minValue, speedFactor = 1f;
	/**
	 * dataPath and lastFolderPath start at the user's home directory and dngConverterVersion
	 * starts at null; the other strings start empty. save skips null values.
	 */
	public static String dataPath = System.getProperty("user.home"), dngConverterVersion, imagePath = "",
			lastFolderPath = System.getProperty("user.home"), orientation = "", outputPath = "", path = "", preset = "",
			title = "", encoderPath = "", folder = "", updateUrl = "", dngConverterPath = "", exifToolPath = "";
	public static Color titleColor = new Color(200, 200, 200);
	/** How ThumbnailWorker loads images: mode 1 subsamples by imageLoadOptions. */
	public static Object imageLoadMode = 1, imageLoadOptions = 4;
	public static Object metadataReader, metadataOptions;

	/**
	 * Each name must exactly match a public static field of this class, whose type is boolean,
	 * int, double, float or String. load logs a misspelled name as a bad setting, and save throws
	 * IllegalArgumentException on it.
	 */
	private static final String[] SETTINGS = {"autoEnabled", "autoNumber", "copyEnabled", "deleteEnabled",
			"exposureEnabled", "fillEnabled", "flipEnabled", "hdrEnabled", "hiddenOptionEnabled", "invertEnabled",
			"normalizeEnabled", "optionSelected", "rawEnabled", "reverseOrder", "showOverlay", "smoothEnabled",
			"confirmEnabled", "warnEnabled", "playbackEnabled", "captureCount", "captureDuration", "captureRate",
			"cropSetting", "defaultFrameCount", "fadeValue", "frameCount", "frameCountValue", "frameRate", "interval",
			"limit", "outputOverride", "processTimeoutSeconds", "cameraVersion", "selectedCameraVersion", "endValue",
			"maxValue", "midValue", "minValue", "speedFactor", "dataPath", "dngConverterVersion", "imagePath",
			"lastFolderPath", "orientation", "outputPath", "path", "preset", "title", "encoderPath", "folder",
			"updateUrl", "dngConverterPath", "exifToolPath"};
	private static final Settings settings = new Settings();

	/**
	 * The command-line arguments: continueStartup opens args[0] when it is a folder, and
	 * isStandaloneMode checks whether any were given.
	 */
	final String[] args;
	FileLoader fileLoader;

	/** Colour spaces of images: the one they are worked in and the screen's. */
	public static class Config {
		/**
		 * Both the working and the display colour spaces start as sRGB.
		 */
		public ColorSpace workingColorSpace = ColorSpace.getInstance(ColorSpace.CS_sRGB);
		public ColorSpace displayColorSpace = ColorSpace.getInstance(ColorSpace.CS_sRGB);
	}

	/** The dialogs' questions the user may turn off. */
	public static class Options {
		public boolean isConfirmEnabled() { return confirmEnabled; }
		public boolean isWarnEnabled() { return warnEnabled; }
	}

	/** An outside program whose path is a setting. */
	public static class Tool {
		private final String setting;
		Tool(String setting) { this.setting = setting; }
		/**
		 * Settings.get reads the setting by reflection, so the name given to the constructor must
		 * be a public static field; a null value makes isConfigured false.
		 */
		String path() { return (String) settings.get(setting); }
		public boolean isConfigured() { return path() != null && !path().isEmpty(); }
		/**
		 * The tool is available only when a configured path also points to an executable file.
		 */
		public boolean isAvailable() { return isConfigured() && new File(path()).canExecute(); }
		/** ExifTool's table of the files of a folder (or of one file): per file its name and the tags' values ("-" where none). */
		public java.util.List<String[]> table(File dir, String... tags) throws IOException, InterruptedException {
			// -T makes ExifTool print a tab-separated table with one row per file; -FileName comes
			// first, so each row starts with the file name.
			java.util.List<String> cmd = new java.util.ArrayList<>(java.util.List.of(path(), "-T", "-FileName"));
			for (String t : tags) cmd.add("-" + t);
			cmd.add(dir.getPath());
			// Error output is discarded, so it cannot fill a pipe and block the process; start
			// throws IOException when the tool cannot be run.
			Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
			java.util.List<String[]> rows = new java.util.ArrayList<>();
			// All of standard output is read before waitFor, so a large output cannot stall the
			// process. Lines are split on any line break and blank lines are skipped. split with
			// -1 keeps empty trailing columns, so each row has one cell per column even when the
			// last cells are empty.
			for (String line : new String(p.getInputStream().readAllBytes()).split("\\R")) if (!line.isEmpty()) rows.add(line.split("\t", -1));
			p.waitFor();
			return rows;
		}
	}

	/** The develop presets: files in the folder "presets" beside the settings file. */
	public static class PresetManager {
		/**
		 * Resolved from the settings file on each call, so it follows the solvazo.settings
		 * property.
		 */
		public File getFolder() { return new File(settings.file().getParentFile(), "presets"); }
		public int getCount() {
			File[] f = getFolder().listFiles(File::isFile);
			// A missing or unreadable folder counts as 0 presets, and subfolders are not counted.
			return f == null ? 0 : f.length;
		}
	}

	/** The newest versions of outside programs, read from the address in the setting updateUrl. */
	public static class UpdateInfo {
		private final Properties versions = new Properties();
		UpdateInfo(String url) {
			// A null or empty address leaves versions empty, so getLatestDngVersion returns null;
			// the instance made in SolvaZoMain passes null.
			if (url == null || url.isEmpty()) return;
			// The address is read on the calling thread inside the constructor; a failure is only
			// logged at debug level.
			try (InputStream in = new java.net.URL(url).openStream()) {
				versions.load(in);
			} catch (IOException e) {
				log.debug("No update information from " + url + ": " + e);
			}
		}
		public String getLatestDngVersion() { return versions.getProperty("dng"); }
	}

	/** Reads and writes the settings file. */
	public static class Settings {
		File file() {
			String p = System.getProperty("solvazo.settings");
			// Without the system property, the file is .solvazo/settings.properties in the user's
			// home directory.
			return p != null ? new File(p) : new File(System.getProperty("user.home"), ".solvazo" + File.separator + "settings.properties");
		}

		Object get(String name) {
			try {
				// getField finds only public fields, and the null receiver works because the
				// fields are static.
				return SolvaZoMain.class.getField(name).get(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(name, e);
			}
		}

		/** Sets the settings from the file; a missing file leaves the defaults. */
		public void load() {
			File f = file();
			// With no file, as on a first run, the defaults from the field declarations stay.
			if (!f.exists()) return;
			Properties p = new Properties();
			try (InputStream in = new FileInputStream(f)) {
				p.load(in);
			} catch (IOException e) {
				log.error("Cannot read settings " + f, e);
				return;
			}
			for (String name : SETTINGS) {
				String v = p.getProperty(name);
				// A name missing from the file keeps its current value.
				if (v == null) continue;
				try {
					Field fld = SolvaZoMain.class.getField(name);
					Class<?> t = fld.getType();
					// The text is parsed by the field's type, and any other type gets the raw
					// string. frameRate=30 sets the int 30, while frameRate=abc throws
					// NumberFormatException before set, so it is logged and the field keeps its
					// value. Boolean.valueOf gives false for anything but true in any case.
					fld.set(null, t == boolean.class ? Boolean.valueOf(v) : t == int.class ? Integer.valueOf(v)
							: t == double.class ? Double.valueOf(v) : t == float.class ? Float.valueOf(v) : v);
				} catch (ReflectiveOperationException | NumberFormatException e) {
					log.error("Bad setting " + name + "=" + v);
				}
			}
		}

		public void save() {
			Properties p = new Properties();
			for (String name : SETTINGS) {
				Object v = get(name);
				// Null values, such as an unset dngConverterVersion, are left out of the file, so
				// on the next load the field keeps its default.
				if (v != null) p.setProperty(name, v.toString());
			}
			File f = file();
			// getAbsoluteFile gives a relative solvazo.settings path a parent folder to create; if
			// mkdirs fails, the failure shows up as the write error below.
			f.getAbsoluteFile().getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(f)) {
				p.store(out, "SolvaZo settings");
			} catch (IOException e) {
				log.error("Cannot write settings " + f, e);
			}
		}
	}

	SolvaZoMain(String[] args) {
		this.args = args;
	}

	public static SolvaZoMain getInstance() { return instance; }
	public MainFrame getController() { return mainFrame; }
	public static SolvaZoMain getLauncher() { return instance; }
	public static Settings getSettings() { return settings; }
	/** The settings file of the open sequence (see MainFrame.getSaveFile()). */
	public static File getSettingsFile() { return mainFrame.getSaveFile(); }
	public PhotoList getPhotos() { return mainFrame.photoList; }

	public static void main(String[] args) {
		// log4j gets its basic configuration first; start is then queued with invokeLater, so it
		// runs on the Swing event thread.
		BasicConfigurator.configure();
		SwingUtilities.invokeLater(() -> start(args));
	}

	/** First phase: settings, the licence check, look and feel, theme, the main window, then the update check. */
	static SolvaZoMain start(String[] args) {
		// The settings are loaded first, so everything built after them, the window included, sees
		// the saved values.
		settings.load();
		license.check();
		instance = new SolvaZoMain(args);
		new LookAndFeelSetter(instance).run();
		ThemeSetup.applyTheme(instance);
		// The names are assigned before FileLoader and the update check are created, since both
		// take the window.
		mainFrame = frame = app = mainWindow = controller = new MainFrame(instance);
		instance.fileLoader = new FileLoader(mainFrame);
		mainFrame.setVisible(true);
		new VersionCheckWorker(mainFrame).execute();
		return instance;
	}

	/** Second phase: the folder browser, the plug-in watcher, the memory monitor and the folder of the arguments. */
	public void continueStartup() {
		new InitWorker(mainFrame).execute();
		mainFrame.startServices();
		// Only args[0] is used, and only when it is an existing folder; a file argument is ignored
		// here.
		if (args.length > 0 && new File(args[0]).isDirectory()) mainFrame.openFolder(new File(args[0]));
	}

	/** Sets the preset's values on the photos: all its columns, or only the given column (-1 for all). */
	public void applyPreset(PhotoList photos, unnamed.PresetItem item, int column) {
		// Every photo gets each of the preset's values. With column 3 only the entry for key 3 is
		// set, and a column the preset lacks changes nothing.
		for (solvazo.photo.Photo p : photos)
			for (java.util.Map.Entry<Integer, Double> e : item.getValues().entrySet())
				if (column < 0 || column == e.getKey()) p.setColumnValue(e.getKey(), e.getValue());
	}

	/** The photos of the selected table rows. */
	public PhotoList getSelection() { return mainFrame.photoList.getPhotos(mainFrame.getTableModel().getSelectedRows()); }

	/** Shows a list that a worker changed: the rows are repainted and the state updated. */
	public void updateList(PhotoList photos) {
		// The whole table is redrawn, then the title and actions are updated.
		mainFrame.getTableModel().fireTableDataChanged();
		onStatusChanged();
	}
	public void onPhotoListChanged(PhotoList photos) { updateList(photos); }

	/** Reads the open folder again. */
	public void reload() {
		mainFrame.refreshFolder();
	}

	/** Stops the playback of the sequence and goes back to its first photo. */
	public void resetPlayback() {
		// Playback is stopped before the slider is set to frame 0.
		MainFrame.playback.stop();
		mainFrame.frameSlider.setValue(0);
	}

	/**
	 * Made with no address, so it holds no versions.
	 */
	UpdateInfo updateInfo = new UpdateInfo(null);
	public UpdateInfo getUpdateInfo() { return updateInfo; }

	/** Saves the settings, stops the window's background services and closes it. */
	public void onClose() {
		// The settings are saved first, so they persist even if a later step throws.
		settings.save();
		MainFrame.playback.stop();
		mainFrame.memoryHost.timer.stop();
		// Every window in MainFrame.jobQueue is disposed before the main window.
		for (java.awt.Window w : MainFrame.jobQueue) w.dispose();
		mainFrame.dispose();
	}

	/** Tells the window that the state of the sequence changed. */
	public void onStatusChanged() {
		mainFrame.updateTitle();
		mainFrame.updateActions();
	}

	public static void ensureInitialized() {
		// Thrown when this is called before start has built the window.
		if (mainFrame == null) throw new IllegalStateException("The main window is not built yet");
	}
	public static void ensureReady() { ensureInitialized(); }

	/**
	 * The encoder path is the encoderPath setting, which is empty by default.
	 */
	public static String getExecutablePath() { return encoderPath; }
	/** On Windows the encoder is started directly, elsewhere through the shell. */
	public static boolean isDirectLaunch() { return System.getProperty("os.name", "").startsWith("Windows"); }
	public static boolean isAlternatePlatform() { return System.getProperty("os.name", "").startsWith("Mac"); }
	/** Started by the user, not by the photo editor's plug-in (which passes a folder). */
	public static boolean isStandaloneMode() { return instance == null || instance.args.length == 0; }
	public static boolean isPlaybackEnabled() { return playbackEnabled; }

	public static String getFolder() { return folder; }
	public static void setFolder(String f) { folder = f; }
	/**
	 * A null or empty folder means the alternate folder is not used.
	 */
	public static boolean useAlternateFolder() { return folder != null && !folder.isEmpty(); }
	public static String getTempFolder() {
		// A solvazo folder under java.io.tmpdir, created when missing; the path is returned even
		// if mkdirs fails.
		File t = new File(System.getProperty("java.io.tmpdir"), "solvazo");
		t.mkdirs();
		return t.getPath();
	}
	/** A grey image shown where no image is loaded. */
	public static BufferedImage getPlaceholderImage() {
		// A new 320 by 200 image on each call, filled with a single dark grey.
		BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(new Color(60, 60, 60));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.dispose();
		return img;
	}
	/** Frame rate follows the settings' frame count over the capture duration when both are set. */
	public static void updateFrameRate() {
		// Integer division, rounded down and at least 1: 25 frames over a duration of 10 gives 2,
		// and 5 over 10 gives 1 instead of 0. If either value is 0, frameRate keeps its current
		// value.
		if (captureDuration > 0 && frameCount > 0) frameRate = Math.max(1, frameCount / captureDuration);
	}
}
