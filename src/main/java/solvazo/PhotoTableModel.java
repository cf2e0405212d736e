/*
 * Presents the frame's photo list to a JTable, with one row per photo. Table column c maps to
 * Photo column c minus baseColumn, and ColumnDefinitions supplies each column's title key and
 * class name. The model keeps the table so it can report the visible and selected rows. It fires
 * table events whenever values, the mode or the column count change.
 */
package solvazo;

import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;
import unnamed.ColumnDefinitions;

/** The photo table: column 0 the row number, 1 the file name, then Photo's value columns. */
public class PhotoTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	/** Table column of Photo's column 0. */
	public static final int baseColumn = 2, columnOffset = 2, offset = 2;
	/** Last column of the row's own texts. */
	public static final int baseColumnIndex = 1;
	/** Columns computed by the program (value, smoothed, delta, time). */
	public static final int metadataCount = 4;
	/** Columns after the texts that always hold a value once measured. */
	public static final int extraColumnCount = 3;
	/** Row of the first photo. */
	public static final int rowOffset = 0;

	private final MainFrame frame;
	private JTable table;
	/**
	 * Starts at the full width; setColumnCount can lower it but never raise it above this.
	 */
	private int columnCount = columnOffset + Photo.columnCount;
	private int mode;

	public PhotoTableModel(MainFrame frame) {
		this.frame = frame;
	}

	void setTable(JTable table) { this.table = table; }

	/**
	 * The list is read again on every call, so the model follows whatever list the frame holds
	 * now.
	 */
	private PhotoList photos() { return frame.photoList; }

	@Override
	public int getRowCount() { return photos() == null ? 0 : photos().size(); }
	@Override
	public int getColumnCount() { return columnCount; }

	@Override
	public String getColumnName(int c) {
		if (c == 0) return "#";
		if (c == 1) return Localizer.get("File");
		return Localizer.get((String) ColumnDefinitions.getAll()[c - baseColumn][0]);
	}

	@Override
	public Class<?> getColumnClass(int c) {
		if (c == 0) return Integer.class;
		if (c == 1) return String.class;
		// The second entry of a column definition names a class; a name that cannot be loaded
		// falls back to Object.
		try {
			return Class.forName((String) ColumnDefinitions.getAll()[c - baseColumn][1]);
		} catch (ClassNotFoundException e) {
			return Object.class;
		}
	}

	@Override
	public Object getValueAt(int r, int c) {
		Photo p = photos().get(r);
		if (c == 0) return r + 1;
		if (c == 1) return p.getName();
		if (mode == 1 && c - baseColumn == Photo.VALUE) return p.getValue();
		return p.getColumnValue(c - baseColumn);
	}

	/** The adjustment columns take numbers typed or slid in. */
	@Override
	public boolean isCellEditable(int r, int c) {
		// Six Photo columns starting at rangeStart can be edited, and only on unlocked photos;
		// with rangeStart 4, table columns 6 to 11 are editable.
		int pc = c - baseColumn;
		return pc >= Photo.rangeStart && pc <= Photo.rangeStart + 5 && !photos().get(r).isLocked();
	}

	@Override
	public void setValueAt(Object v, int r, int c) {
		// Numbers convert directly and null or empty text stores null; any other text is parsed,
		// so non-numeric text throws NumberFormatException.
		Double d = v instanceof Number ? ((Number) v).doubleValue() : v == null || v.toString().isEmpty() ? null : Double.valueOf(v.toString());
		photos().get(r).setColumnValue(c - baseColumn, d);
		fireTableCellUpdated(r, c);
	}

	/** Sets how many columns show; the structure is built anew. */
	public void setColumnCount(int n) {
		// A request above the full width is capped at columnOffset plus Photo.columnCount.
		columnCount = Math.min(n, columnOffset + Photo.columnCount);
		fireTableStructureChanged();
	}

	/** Mode 0 shows the measured values, mode 1 the values in effect (smoothed where smoothed). */
	public void setMode(int mode) {
		this.mode = mode;
		fireTableDataChanged();
	}

	public int[] getAllRows() {
		int[] rows = new int[getRowCount()];
		for (int i = 0; i < rows.length; i++) rows[i] = i;
		return rows;
	}

	/** The rows that the table's view shows now (all rows when no table shows the model). */
	public int[] getVisibleRows() {
		if (table == null || getRowCount() == 0) return getAllRows();
		Rectangle vr = table.getVisibleRect();
		// The rows under the top and bottom edges of the visible area bound the range.
		int first = table.rowAtPoint(vr.getLocation());
		int last = table.rowAtPoint(new java.awt.Point(vr.x, vr.y + vr.height - 1));
		if (first < 0) return new int[0];
		// If no row lies at the bottom edge, the view runs to the last row; with ten rows and a
		// first row of 3, the result is 3 to 9.
		if (last < 0) last = getRowCount() - 1;
		int[] rows = new int[last - first + 1];
		for (int i = 0; i < rows.length; i++) rows[i] = first + i;
		return rows;
	}

	/** The selected rows of the table, in model order. */
	public int[] getSelectedRows() {
		if (table == null) return new int[0];
		int[] rows = table.getSelectedRows();
		// Converting the indices keeps them valid for getValueAt when the table is sorted or
		// filtered.
		for (int i = 0; i < rows.length; i++) rows[i] = table.convertRowIndexToModel(rows[i]);
		return rows;
	}

	public void updateRow(int row) {
		if (row >= 0 && row < getRowCount()) fireTableRowsUpdated(row, row);
	}
	/** Repaints every row; callers pass a refresh level (1, 2), not a row. */
	public void refresh(int level) { if (getRowCount() > 0) fireTableRowsUpdated(0, getRowCount() - 1); }

	/** Repaints one of Photo's columns in every row. */
	public void refreshColumn(int photoColumn) {
		for (int r = 0; r < getRowCount(); r++) fireTableCellUpdated(r, photoColumn + baseColumn);
	}
}
