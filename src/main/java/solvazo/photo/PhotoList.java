/*
 * Holds the Photo objects of a sequence as an ArrayList and answers list-wide questions (modified,
 * dirty, valid, idle, hidden columns) by scanning every photo on each call, so nothing is cached.
 * Settings stores indexed text lists in a Properties table, and State holds the save and sync
 * flags that isSaved and isSynced read. current follows the selected row, and getActiveCrop lets
 * one crop edit reach every photo.
 */
package solvazo.photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/** The photos of the open sequence, in name order, with the sequence's state and settings. */
public class PhotoList extends ArrayList<Photo> {
	private static final long serialVersionUID = 1L;

	/** Settings of the sequence: a view mode, a checked option and lists of texts. */
	public static class Settings {
		private final Properties values = new Properties();
		private int mode, checkedValue;

		public int getMode() { return mode; }
		public void setMode(int mode) { this.mode = mode; }
		public int getCheckedValue() { return checkedValue; }
		public void setCheckedValue(int v) { checkedValue = v; }
		public void set(String key, String value) { values.setProperty(key, value); }
		/** A list of texts kept under key (entries key.0, key.1 ...); empty if none. */
		public String[] getStrings(String key) {
			ArrayList<String> l = new ArrayList<>();
			// Reads key.0, key.1 and so on, up to the first missing index, so a gap hides every
			// later entry: with key.0 and key.2 set, only key.0 is returned.
			for (int i = 0; values.getProperty(key + "." + i) != null; i++) l.add(values.getProperty(key + "." + i));
			return l.toArray(new String[0]);
		}
		public String[] getList(String key) { String[] s = getStrings(key); return s == null ? new String[0] : s; }
		/** Adds a text at the end of the list under key, unless it is there. */
		public void addEntry(String key, String entry) {
			String[] l = getList(key);
			// The new entry takes the next index. With two entries, "x" goes to key.2 unless it is
			// already among them.
			if (!java.util.Arrays.asList(l).contains(entry)) values.setProperty(key + "." + l.length, entry);
		}
		/** Takes one text out of the list under key. */
		public void removeEntry(String key, String entry) {
			ArrayList<String> l = new ArrayList<>(java.util.Arrays.asList(getList(key)));
			// All old keys are removed first and the rest are written back from 0, so no gap stops
			// getStrings. Removing "b" from a, b, c leaves key.0 = a and key.1 = c.
			values.keySet().removeIf(k -> ((String) k).startsWith(key + "."));
			// Removes only the first matching entry.
			l.remove(entry);
			for (int i = 0; i < l.size(); i++) values.setProperty(key + "." + i, l.get(i));
		}
	}

	/** Saved and synced state of the sequence. */
	public static class State {
		private int saveState, syncState;
		public void setSaveState(int s) { saveState = s; }
		public void setSyncState(int s) { syncState = s; }
		/** The preview state: nothing reads it, so it is not kept. */
		public void setPreviewState(int s) { }
		public void reset() { saveState = syncState = 0; }
	}

	private final Settings settings = new Settings();
	private final State state = new State();
	private final Set<Integer> lockedColumns = new HashSet<>();
	private File folder;
	private solvazo.PhotoTableModel model;
	private int current, selectedRow = -1;
	private boolean loaded, processing, locked, filtered;

	public PhotoList() {
	}

	/** Adds a photo for the file while the list loads a folder; stops when the loading thread is interrupted. */
	public synchronized Photo load(File file, Object options) throws InterruptedException {
		// Thread.interrupted also clears the flag, so a folder load can be stopped between files.
		if (Thread.interrupted()) throw new InterruptedException();
		Photo p = new Photo(file);
		add(p);
		// Set once any photo is added and never cleared here.
		loaded = true;
		return p;
	}

	/** The table model that shows the list. */
	public solvazo.PhotoTableModel getModel() { return model; }
	public void setModel(solvazo.PhotoTableModel model) { this.model = model; }
	public File getFolder() { return folder; }
	public void setFolder(File folder) { this.folder = folder; }
	public Settings getSettings() { return settings; }
	public Settings settings() { return settings; }
	public Settings getOptions() { return settings; }
	public Settings getProperties() { return settings; }
	public State getState() { return state; }

	/** Moves the current photo one on (back to the first after the last). */
	public void advance() { if (!isEmpty()) current = (current + 1) % size(); }
	public Photo getCurrent() { return isEmpty() ? null : get(current); }
	/**
	 * The row is stored as given, but current moves only for a valid index, so -1 clears the
	 * selection and leaves current where it was.
	 */
	public void setSelectedRow(int row) { selectedRow = row; if (row >= 0 && row < size()) current = row; }
	public int getSelectedRow() { return selectedRow; }

	public boolean hasValues() {
		for (Photo p : this) if (p.getValue() != null) return true;
		return false;
	}
	public boolean containsType(int type) {
		for (Photo p : this) if (p.getType() == type) return true;
		return false;
	}
	/** The photos of the given rows, as a new list. */
	public PhotoList getPhotos(int[] rows) {
		// The new list shares the same Photo objects and copies the folder, but starts with fresh
		// Settings, State and model.
		PhotoList l = new PhotoList();
		l.folder = folder;
		for (int r : rows) l.add(get(r));
		return l;
	}
	public int getSelectedCount() {
		int n = 0;
		for (Photo p : this) if (p.isSelected()) n++;
		return n;
	}
	/** The crop of all photos: a corner or the selected flag set on it is set on the crop of every photo. */
	public CropRegion getActiveCrop() {
		// The overridden setters do not call super, so this object's own edges and flags stay at
		// the full image. Each call looks up every photo's current crop, so it still reaches crops
		// that setBounds replaced.
		return new CropRegion(0, 0, 1, 1, false) {
			@Override public void setX1(float v) { for (Photo p : PhotoList.this) p.getCrop().setX1(v); }
			@Override public void setY1(float v) { for (Photo p : PhotoList.this) p.getCrop().setY1(v); }
			@Override public void setX2(float v) { for (Photo p : PhotoList.this) p.getCrop().setX2(v); }
			@Override public void setY2(float v) { for (Photo p : PhotoList.this) p.getCrop().setY2(v); }
			@Override public void setSelected(boolean s) { for (Photo p : PhotoList.this) p.getCrop().setSelected(s); }
		};
	}

	/** A column is hidden when no photo has a value in it. */
	public boolean isColumnHidden(int c) {
		// An empty list reports every column hidden.
		for (Photo p : this) if (p.getColumnValue(c) != null) return false;
		return true;
	}
	public boolean isColumnLocked(int c) { return lockedColumns.contains(c); }
	public void setColumnLocked(int c, boolean l) { if (l) lockedColumns.add(c); else lockedColumns.remove(c); }

	public boolean isModified() {
		for (Photo p : this) if (p.isModified()) return true;
		return false;
	}
	public boolean isDirty() {
		for (Photo p : this) if (p.isDirty()) return true;
		return false;
	}
	public void clearModified() { for (Photo p : this) p.setModified(false); }
	/**
	 * Needs both no dirty photo and a save state of 0.
	 */
	public boolean isSaved() { return !isDirty() && state.saveState == 0; }
	public boolean isSynced() { return state.syncState == 0; }
	public boolean hasCrop() {
		// matches also compares locked, so a locked full-image crop counts as a crop.
		for (Photo p : this) if (!p.getCrop().matches(new CropRegion(0, 0, 1, 1, false))) return true;
		return false;
	}
	public boolean hasEdits() { return isModified(); }
	/** Clears the photos' states and the current place. */
	public void reset() { for (Photo p : this) p.reset(); current = 0; }

	public boolean isLoaded() { return loaded; }
	public boolean isChecked() { return !isEmpty() && isValid(); }
	/** All files of the sequence still exist. */
	public boolean isValid() {
		for (Photo p : this) if (!p.getFile().exists()) return false;
		return true;
	}
	public boolean validateSequence() { return !isEmpty() && isValid(); }
	/** No photo is being processed (status 1). */
	public boolean isIdle() {
		for (Photo p : this) if (p.getStatus() == 1) return false;
		return true;
	}
	/** A full preview is needed when a row has no image loaded. */
	public boolean needsFullPreview(int[] rows) {
		// Every row must be a valid index, or get throws.
		for (int r : rows) if (get(r).getImage() == null) return true;
		return false;
	}
	public boolean isProcessing() { return processing; }
	public boolean isFiltered() { return filtered; }
	public void setFiltered(boolean f) { filtered = f; }
	public void setProcessing(boolean p) { processing = p; }
	public boolean isLocked() { return locked; }
	public void setLocked(boolean l) { locked = l; }
	/** A locked sequence is not processed. */
	public boolean isProcessingDisabled() { return locked; }
	/** Times show tenths of seconds when photos were taken less than a second apart. */
	public boolean isDecimalSeconds() {
		for (int i = 1; i < size(); i++) {
			Object a = get(i - 1).getColumnValue(Photo.TIME), b = get(i).getColumnValue(Photo.TIME);
			// TIME must hold epoch milliseconds as text, as loadMetadata stores it. Only
			// neighbours are compared: times 1000 and 1500 differ by 500, which is under 1000, so
			// the result is true.
			if (a != null && b != null && Math.abs(Long.parseLong((String) b) - Long.parseLong((String) a)) < 1000) return true;
		}
		return false;
	}
	/** Photos were added or removed since they were numbered. */
	public boolean needsRebuild() {
		// Each photo's index must equal its position in the list.
		for (int i = 0; i < size(); i++) if (get(i).getIndex() != i) return true;
		return false;
	}
	/** Numbers the photos again in their order. */
	public void rebuild() {
		// Keeps loaded images and does not read metadata again; only the indices change.
		for (int i = 0; i < size(); i++) get(i).init(i, true, false);
	}
}
