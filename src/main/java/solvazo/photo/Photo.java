/*
 * Represents one image file of a sequence and keeps every table value for it in one Object array,
 * indexed by the column constants and sized from ColumnDefinitions. loadMetadata fills time,
 * shutter, orientation and white balance from the file and ExifTool. load decodes the pixels and
 * may subsample them. save and read move the cells to and from a properties file shared by all
 * photos of a folder, keyed by file name and column name. Many setters mark the photo modified,
 * while only save clears dirty.
 */
package solvazo.photo;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.imageio.ImageIO;

import unnamed.ColumnDefinitions;
import unnamed.Curve;
import unnamed.Delta;
import unnamed.FlickerValue;
import unnamed.ImageAdjustment;
import unnamed.ObjectStore;
import unnamed.PhotoException;

/** One image of the sequence: its file, metadata, crop and the values of its table columns. */
public class Photo {
	/** Column indices (see ColumnDefinitions). */
	public static final int VALUE = 0, SMOOTHED = 1, DELTA = 2, TIME = 3, SHUTTER = 4, EXPOSURE = 5, CONTRAST = 6,
			SATURATION = 7, SHARPNESS = 8, VIBRANCE = 9, TINT = 10, KELVIN = 11, MIN_LUMA = 12, MEAN_LUMA = 13,
			MAX_LUMA = 14, LABEL = 15;
	/** The value column that smoothing works on. */
	public static int column = VALUE;
	/**
	 * Read once at class initialisation, so every photo's cells array has this length; all column
	 * constants above must stay below it.
	 */
	public static final int columnCount = ColumnDefinitions.getAll().length;
	/** First of the six adjustment columns. */
	public static final int rangeStart = EXPOSURE;
	/** Type of an ordinary photo; keyframes are 2, pinned photos 3. */
	public static final int DEFAULT_TYPE = 1;

	/** Width, height and orientation of the image. */
	public static class Metadata {
		int width, height, rotation;
		public int getWidth() { return width; }
		public int getHeight() { return height; }
		public int getRotation() { return rotation; }
	}

	private final File file;
	/**
	 * Cell types differ by column. loadMetadata stores TIME as a String of epoch milliseconds and
	 * SHUTTER as text, read stores DELTA as a Delta, and the numeric columns hold Double. The
	 * casting getters below depend on this.
	 */
	private final Object[] cells = new Object[columnCount];
	private final Metadata metadata = new Metadata();
	private final Map<String, Object> tags = new HashMap<>();
	private final Set<Integer> exported = new HashSet<>();
	private BufferedImage image;
	private ObjectStore store;
	private CropRegion crop = new CropRegion(0, 0, 1, 1, false);
	/**
	 * original is fixed by the first non-null value passed to setValue.
	 */
	private Double original, baseValue, offset;
	private int index, type = DEFAULT_TYPE, state, status;
	private boolean locked, mirrored, modified, dirty, selected, metadataLoaded;

	public Photo(File file) {
		this.file = file;
	}

	/**
	 * Searches the definitions linearly by their first entry, with exact, case-sensitive equals;
	 * an unknown name gives -1.
	 */
	public static int columnIndexOf(String name) {
		Object[][] all = ColumnDefinitions.getAll();
		for (int i = 0; i < all.length; i++)
			if (all[i][0].equals(name)) return i;
		return -1;
	}

	/** The value of a column (see ColumnDefinitions). */
	public Object getColumnValue(int c) { return cells[c]; }
	/**
	 * No range check: c outside 0..columnCount-1 throws ArrayIndexOutOfBoundsException.
	 */
	public void setColumnValue(int c, Object v) { cells[c] = v; modified = true; }

	public File getFile() { return file; }
	public String getName() { return file.getName(); }
	public String getFileName() { return file.getName(); }
	public Object getTag(String name) { return tags.get(name); }
	public Metadata getMetadata() { return metadata; }
	/**
	 * loadMetadata always fills TIME from the file time, so once it has run, completeness depends
	 * on width and height being positive.
	 */
	public boolean isMetadataComplete() { return metadata.width > 0 && metadata.height > 0 && cells[TIME] != null; }
	public boolean isMirrored() { return mirrored; }
	public BufferedImage getImage() { return image; }
	public ObjectStore getStore() { return store; }
	public int getIndex() { return index; }

	/** Sets the photo's place in the sequence and reads its metadata; keep=false drops a loaded image. */
	public void init(int index, boolean keepImage, boolean readMetadata) {
		this.index = index;
		// Dropping the image here does not clear the luma cells, unlike clear().
		if (!keepImage) image = null;
		if (readMetadata) loadMetadata(null, null, false);
	}

	/** Forgets the loaded image and the values measured from it. */
	public void clear() {
		image = null;
		cells[MIN_LUMA] = cells[MEAN_LUMA] = cells[MAX_LUMA] = null;
	}

	/** Reads the image (mode 1: subsampled by options, an Integer). */
	public void load(Object mode, Object options, boolean keep) {
		// With keep set, an image already in memory is returned as it is; otherwise the file is
		// decoded again.
		if (image != null && keep) return;
		try {
			// ImageIO.read returns null when no reader handles the file, and an IOException also
			// leaves null, so callers must check isLoaded.
			image = ImageIO.read(file);
		} catch (IOException e) {
			image = null;
		}
		if (image != null) {
			// The size is taken from the full decoded image before any subsampling, so metadata
			// describes the file, not the reduced preview.
			metadata.width = image.getWidth();
			metadata.height = image.getHeight();
			// For example, mode 1 with options 4 turns a 6000x4000 image into 1500x1000 in one
			// bilinear step. An options value of 1 or less keeps the full size.
			if (Integer.valueOf(1).equals(mode) && options instanceof Integer && (Integer) options > 1) {
				int s = (Integer) options;
				image = scale(image, Math.max(1, image.getWidth() / s), Math.max(1, image.getHeight() / s), RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
			}
		}
	}
	public void load() { load(null, null, false); }
	/** Reads the photo's metadata again (ImportWorker). */
	public void refresh() { loadMetadata(null, null, true); }

	/**
	 * Reads width, height and file time without decoding the whole image; where ExifTool is set up, the time
	 * taken, shutter, orientation and white balance (none where the photo has none) from the photo's own metadata.
	 */
	public void loadMetadata(Object reader, Object options, boolean force) {
		// Reading happens once per photo unless force is set; refresh passes true.
		if (metadataLoaded && !force) return;
		// When readDimensions gives null, the previous width and height stay as they were.
		java.awt.Dimension d = unnamed.ImageUtil.readDimensions(file);
		if (d != null) {
			metadata.width = d.width;
			metadata.height = d.height;
		}
		// The file's modification time is written first, so TIME has a value even when ExifTool is
		// missing or the photo has no DateTimeOriginal.
		cells[TIME] = Long.toString(file.lastModified());
		tags.put("name", file.getName());
		if (solvazo.SolvaZoMain.exifTool.isAvailable()) try {
			for (String[] r : solvazo.SolvaZoMain.exifTool.table(file, "DateTimeOriginal", "ExposureTime", "Orientation#",
					"XMP-crs:ColorTemperature", "XMP-crs:Tint", "XMP-crs:Vibrance")) {
				// Rows shorter than seven fields are skipped. Field 0 is not read, and fields 1..6
				// follow the order of the tags requested above.
				if (r.length < 7) continue;
				// "-" marks a missing tag. The date is parsed in the default time zone into epoch
				// milliseconds, stored as a String in the same form as the file time.
				if (!r[1].equals("-")) cells[TIME] = Long.toString(new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(r[1]).getTime());
				if (!r[2].equals("-")) cells[SHUTTER] = r[2];
				if (!r[3].equals("-")) metadata.rotation = Integer.parseInt(r[3]);
				int[] whiteBalance = {KELVIN, TINT, VIBRANCE};
				// i = 0, 1, 2 reads fields 4, 5, 6 into KELVIN, TINT and VIBRANCE, matching the
				// tag order. A "-" sets the cell to null, so no stale value stays.
				for (int i = 0; i < 3; i++) cells[whiteBalance[i]] = r[4 + i].equals("-") ? null : Double.valueOf(r[4 + i]);
			}
		} catch (IOException | java.text.ParseException | NumberFormatException e) {
			solvazo.SolvaZoMain.log.error("Cannot read the metadata of " + file, e);
		} catch (InterruptedException e) {
			// Sets the interrupt flag again so the calling thread still sees the interruption.
			Thread.currentThread().interrupt();
		}
		// This is set even after an error, so a failed read is not retried without force.
		metadataLoaded = true;
	}

	/** Writes the photo's column values into the settings file (a properties file, keys "name.column"). */
	public void save(File settings, boolean overwrite) throws PhotoException {
		// The existing file is loaded first and rewritten whole, so keys written for other photos
		// of the same folder survive.
		Properties p = new Properties();
		try {
			if (settings.exists()) try (InputStream in = new FileInputStream(settings)) { p.load(in); }
			Object[][] defs = ColumnDefinitions.getAll();
			for (int c = 0; c < cells.length; c++) {
				String key = getName() + "." + defs[c][0];
				// Null cells are never written, so they cannot clear an old entry. Without
				// overwrite an existing key wins: if "a.jpg.<column>" is already in the file, a
				// new value for it is dropped.
				if (cells[c] != null && (overwrite || !p.containsKey(key))) p.setProperty(key, cells[c].toString());
			}
			try (OutputStream out = new FileOutputStream(settings)) { p.store(out, null); }
		} catch (IOException e) {
			throw new PhotoException(settings.getPath(), e);
		}
		// An IOException throws before this line, so dirty is cleared only after a successful
		// write; modified is not touched.
		dirty = false;
	}

	/** Takes back the column values that save wrote into the settings file; a missing file changes nothing. */
	public void read(File settings) {
		Properties p = new Properties();
		try {
			if (settings.exists()) try (InputStream in = new FileInputStream(settings)) { p.load(in); }
			Object[][] defs = ColumnDefinitions.getAll();
			for (int c = 0; c < cells.length; c++) {
				String v = p.getProperty(getName() + "." + defs[c][0]);
				// The conversion is chosen by the type name in the column definition: Strings stay
				// text, the DELTA column becomes a Delta, and anything else is parsed as a Double.
				// For example, "0.5" becomes 0.5.
				if (v != null) cells[c] = defs[c][1].equals("java.lang.String") ? v : c == DELTA ? new Delta(Double.parseDouble(v)) : Double.valueOf(v);
			}
		} catch (IOException | NumberFormatException e) {
			solvazo.SolvaZoMain.log.error("Cannot read " + settings, e);
		}
	}

	/** Writes the photo's values into the settings file of its folder as export number index. */
	public void export(int index, boolean overwrite, boolean markExported) throws InterruptedException, PhotoException {
		// Thread.interrupted clears the flag as it tests it, so the InterruptedException is the
		// only sign left of the cancellation.
		if (Thread.interrupted()) throw new InterruptedException();
		// Uses the absolute file so that a relative path still has a parent folder to hold the
		// settings file.
		save(new File(file.getAbsoluteFile().getParentFile(), unnamed.FolderSettings.FILE_NAME), overwrite);
		// Only recorded after save returns; a failed save throws first.
		if (markExported) exported.add(index);
	}
	public boolean isExported(int index) { return exported.contains(index); }

	public CropRegion getCrop() { return crop; }
	/** The crop as set for the photo (the frame's bounds). */
	public CropRegion getSettings() { return crop; }
	public void setBounds(double x0, double y0, double x1, double y1) {
		// CropRegion's constructor takes top, left, bottom, right, hence y0 comes first. A new
		// object replaces the old one while keeping its locked and selected flags, so code holding
		// the old CropRegion keeps seeing the old edges.
		CropRegion c = new CropRegion((float) y0, (float) x0, (float) y1, (float) x1, crop.isLocked());
		c.setSelected(crop.isSelected());
		crop = c;
	}
	/** The image is read. */
	public boolean isLoaded() { return image != null; }
	/** The metadata is read. */
	public boolean isReady() { return metadataLoaded; }
	public CropRegion getCropRegion() { return crop; }
	/**
	 * Unlike setBounds, this also drops the lock and the selection.
	 */
	public void resetCrop() { crop = new CropRegion(0, 0, 1, 1, false); modified = true; }

	/** The value the sequence is smoothed on: the smoothed one if set, else the measured one. */
	public Double getValue() { return cells[SMOOTHED] != null ? (Double) cells[SMOOTHED] : (Double) cells[VALUE]; }
	/**
	 * Example: setValue(2.0) then setValue(3.0) leaves original at 2.0. A first call with null
	 * leaves original unset until the first non-null value arrives.
	 */
	public void setValue(Double v) { cells[VALUE] = v; if (original == null) original = v; modified = true; }
	/** The value as first measured. */
	public Double getOriginal() { return original; }
	public void setSmoothed(Double v) { cells[SMOOTHED] = v; modified = true; }
	public void setDelta(Delta d) { cells[DELTA] = d; }
	/** The deviation the adjusters turn into an exposure change. */
	public FlickerValue getModel() { return (FlickerValue) cells[DELTA]; }
	public Double getBaseValue() { return baseValue; }
	public void setBaseValue(Double v) { baseValue = v; }
	public void setAdjustment(Double exposure) { cells[EXPOSURE] = exposure; modified = true; }
	public void setAdjustment(ImageAdjustment a) { modified = true; }
	public void setCurve(Curve c) { }
	public void setOffset(Double v) { offset = v; }
	/** Adds the photo's offset (see setOffset(Double)) to one of the six adjustment columns. */
	public void setOffset(int column) throws PhotoException {
		// Only columns 5..10, EXPOSURE through TINT, are accepted; KELVIN (11) throws. The range
		// is checked before the offset, so a bad column throws even when no offset is set.
		if (column < rangeStart || column > rangeStart + 5) throw new PhotoException("No adjustment column: " + column, null);
		if (offset == null) return;
		Double v = (Double) cells[column];
		// An empty cell counts as 0. With offset 0.3, an empty EXPOSURE cell becomes 0.3 and 1.0
		// becomes 1.3.
		cells[column] = (v == null ? 0 : v) + offset;
		modified = true;
	}
	public void setExposure(Double v) { cells[EXPOSURE] = v; }
	public void setContrast(Double v) { cells[CONTRAST] = v; }
	public void setContrast(double v) { cells[CONTRAST] = v; }
	public void setSaturation(Double v) { cells[SATURATION] = v; }
	public void setSharpness(Double v) { cells[SHARPNESS] = v; }
	public void setWhiteBalance(Object wb) { cells[KELVIN] = null; cells[TINT] = null; }
	/** The white balance: NaN where the photo has none, and setting NaN leaves none. */
	public double getKelvin() { return cells[KELVIN] == null ? Double.NaN : (Double) cells[KELVIN]; }
	public void setKelvin(double v) { cells[KELVIN] = Double.isNaN(v) ? null : v; }
	public double getTint() { return cells[TINT] == null ? Double.NaN : (Double) cells[TINT]; }
	public void setTint(double v) { cells[TINT] = Double.isNaN(v) ? null : v; }
	public double getVibrance() { return cells[VIBRANCE] == null ? Double.NaN : (Double) cells[VIBRANCE]; }
	public void setVibrance(double v) { cells[VIBRANCE] = Double.isNaN(v) ? null : v; }
	public void setMinLuma(Double v) { cells[MIN_LUMA] = v; }
	public void setMeanLuma(Double v) { cells[MEAN_LUMA] = v; }
	public void setMeanLuma(double v) { cells[MEAN_LUMA] = v; }
	public void setMaxLuma(Double v) { cells[MAX_LUMA] = v; }
	public void setLabel(String label) { cells[LABEL] = label; }
	public String getShutterText() { return (String) cells[SHUTTER]; }

	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	/**
	 * The type values decide the role: 3 is pinned and 2 is a keyframe, which is active only while
	 * not locked.
	 */
	public boolean isPinned() { return type == 3; }
	/** The keyframe mark of a photo, or null. */
	public Photo getMarker() { return type == 2 ? this : null; }
	public boolean isActive() { return type == 2 && !locked; }
	/** The photo's file is gone. */
	public boolean isFlagged() { return !file.exists(); }
	public boolean isLocked() { return locked; }
	public void setLocked(boolean locked) { this.locked = locked; }
	public boolean isSelected() { return selected; }
	public void setSelected(boolean s) { selected = s; }
	public void setState(int s) { state = s; }
	public int getState() { return state; }
	public void setStatus(int s) { status = s; }
	public int getStatus() { return status; }
	public void setStatus(String s) { }
	public void updateCrop() { crop.setSelected(false); }
	public void markModified() { modified = true; }
	public void setModified(boolean m) { modified = m; }
	public boolean isModified() { return modified; }
	public void setDirty(boolean d) { dirty = d; }
	public boolean isDirty() { return dirty; }
	/**
	 * Clears only status and state; type, crop, lock and cells stay.
	 */
	public void reset() { status = 0; state = 0; }

	/** Scales an image to w x h with the given interpolation hint; multiStep halves it step by step for quality. */
	public static BufferedImage scale(BufferedImage img, int w, int h, Object hint, boolean multiStep) {
		// Opaque sources get an RGB buffer and all others ARGB, so transparency survives the
		// scaling.
		int type = img.getTransparency() == java.awt.Transparency.OPAQUE ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
		BufferedImage ret = img;
		// With multiStep the size starts at the source and shrinks each pass; without it, the
		// first pass jumps straight to the target and the loop runs once.
		int cw = multiStep ? img.getWidth() : w, ch = multiStep ? img.getHeight() : h;
		do {
			if (multiStep) {
				// Halves each side but never below the target. For example, 4000x3000 to 500x400
				// goes 2000x1500, then 1000x750, then 500x400, where the height stops at 400
				// instead of 375.
				cw = Math.max(w, cw / 2);
				ch = Math.max(h, ch / 2);
			}
			// At least 1 pixel per side, since a BufferedImage cannot have a zero size.
			BufferedImage tmp = new BufferedImage(Math.max(1, cw), Math.max(1, ch), type);
			Graphics2D g = tmp.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
			// Each pass draws the previous pass's result, so quality builds up through the
			// intermediate sizes.
			g.drawImage(ret, 0, 0, tmp.getWidth(), tmp.getHeight(), null);
			g.dispose();
			ret = tmp;
		} while (cw != w || ch != h);
		return ret;
	}

	/** Scales an image into w x h; keepAspect keeps its proportions inside that box. */
	public static BufferedImage scale(BufferedImage img, int w, int h, Object hint, boolean multiStep, boolean keepAspect) {
		if (keepAspect) {
			// The smaller ratio keeps the whole image inside the box. For example, 4000x3000 into
			// 800x800 gives f = 0.2 and a size of 800x600.
			double f = Math.min(w / (double) img.getWidth(), h / (double) img.getHeight());
			w = Math.max(1, (int) Math.round(img.getWidth() * f));
			h = Math.max(1, (int) Math.round(img.getHeight() * f));
		}
		// Stepwise halving is used only when both sides shrink; an enlargement or a mixed change
		// is done in one pass.
		return scale(img, w, h, hint, multiStep && w < img.getWidth() && h < img.getHeight());
	}
	public static BufferedImage resize(BufferedImage img, int w, int h, Object hint, boolean multiStep, boolean keepAspect) {
		return scale(img, w, h, hint, multiStep, keepAspect);
	}
}
