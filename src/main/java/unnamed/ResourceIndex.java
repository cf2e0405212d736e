/*
 * Adapts a ContentReader and its EntryTable to the sheet-name, color and config interfaces,
 * forwarding most calls to one or the other. Names resolve to offsets in the reader, and offsets
 * resolve to positions in the table.
 */
package unnamed;

public final class ResourceIndex implements SheetNameSource,
		ColorTable, ConfigStore {

	private final EntryTable table;

	public int getEntryCount(int index) {
		return table.getIntValue(index);
	}

	public int indexOf(GridSource entry) {
		Section type = ((CellLookup) entry).getTable();
		// Casts entry to CellLookup, so any other GridSource type throws ClassCastException.
		return pool.offsetOf(type);
	}

	private final ContentReader pool;

	public Instruction[] getInstructions(TileKey node) {
		TextRun cn = ((RunKey) node).getTextRun();
		return cn.getTokens();
	}

	public GridSource getEntry(int i) {
		return new CellLookup(pool.getSection(i));
	}

	public String getText(TypeRef key) {
		return table.getItemAt(key.getIndex()).getName();
	}

	public Declaration getDeclaration(TypeRef objEntry) {
		int idx = objEntry.getIndex();
		return new ItemAdapter(table.getItemAt(idx), idx);
	}

	public ItemRange getColor(int start, int end) {
		return table.getRange(start, end);
	}

	public String getLabel(int index) {
		return pool.getLabel(index);
	}

	private ResourceIndex(ContentReader strings) {
		this.pool = strings;
		this.table = strings.getEntryTable();
	}

	public Palette getPalette(int key) {
		return table.getItemInfo(key);
	}

	public int getPriority(String path, String label) {
		return table.getPriority(path, label);
	}

	public SheetLimits getRootNode() {
		return SheetLimits.DEFAULT;
	}

	public int lookupIndex(String name) {
		// Two-step lookup: the reader gives an offset, and the table maps it to an item index.
		// indexOfName returns the raw offset instead.
		int offset = pool.lookupIndex(name);
		return table.indexOfOffset(offset);
	}

	public String getTableName(int idx) {
		return table.getName(idx);
	}

	public static ResourceIndex wrap(ContentReader table) {
		// A null reader yields null rather than an index.
		if (table == null) {
			return null;
		}
		return new ResourceIndex(table);
	}

	public Declaration getEntry(String name, int type) {
		int size = table.size();
		for (int i = 0; i < size; i++) {
			TableItem e = table.getItemAt(i);
			// Item types are stored one above the requested type, and names match
			// case-insensitively; the first match wins.
			if ((e.getType() == type + 1)
					&& name.equalsIgnoreCase(e.getName())) {
				return new ItemAdapter(e, i);
			}
		}
		if (type != -1) {
			// Falls back once to type -1, which matches items of stored type 0; the retry cannot
			// recurse any further.
			return getEntry(name, -1);
		}

		return null;
	}

	public VersionedRecord findNode(String label) {
		return table.findNode(label);
	}

	public int indexOfName(String name) {
		return pool.lookupIndex(name);
	}

	public String describe(VersionedRecord n) {
		return table.getText(n.getStart(), n.getLastIndex());
	}
}
