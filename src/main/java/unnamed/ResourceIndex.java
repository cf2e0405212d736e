package unnamed;

public final class ResourceIndex implements Formatter2,
		ColorTable, ConfigStore {

	private final EntryTable table;

	public int getIntValue(int index) {
		return table.getIntValue(index);
	}

	public int getRawValue(TableEntry entry) {
		Section type = ((CellLookup) entry).getTable();
		return pool.indexOf(type);
	}

	private final ContentReader pool;

	public TileKeyChildren[] getChildren(TileKey node) {
		TileKeyNode tn = (TileKeyNode) node;
		TextRun cn = tn.getTextRun();
		ManagedElement me = (ManagedElement) cn.getOwner();
		return me.getChildren();
	}

	public TableEntry createEntry(int i) {
		return new CellLookup(pool.getSection(i));
	}

	public String getText(EntryKey key) {
		return table.getItemAt(key.getIndex()).getName();
	}

	public Declaration getEntry(EntryKey objEntry) {
		int idx = objEntry.getIndex();
		return new ItemAdapter(table.getItemAt(idx), idx);
	}

	public ItemRange getRange(int start, int end) {
		return table.getRange(start, end);
	}

	public String getLabel(int index) {
		return pool.getLabel(index);
	}

	private ResourceIndex(ContentReader strings) {
		this.pool = strings;
		this.table = strings.getEntryTable();
	}

	public ItemInfo getItem(int key) {
		return table.getItemInfo(key);
	}

	public int getPriority(String path, String label) {
		return table.getPriority(path, label);
	}

	public Settings getRootNode() {
		return Settings.DEFAULT;
	}

	public int lookupIndex(String name) {
		int offset = pool.lookupIndex(name);
		return table.indexOfOffset(offset);
	}

	public String nameAt(int idx) {
		return table.getName(idx);
	}

	public static ResourceIndex wrap(ContentReader table) {
		if (table == null) {
			return null;
		}
		return new ResourceIndex(table);
	}

	public Declaration getEntry(String name, int type) {
		int size = table.size();
		for (int i = 0; i < size; i++) {
			TableItem e = table.getItemAt(i);
			if ((e.getType() == type + 1)
					&& name.equalsIgnoreCase(e.getName())) {
				return new ItemAdapter(e, i);
			}
		}
		if (type != -1) {
			return getEntry(name, -1);
		}

		return null;
	}

	public VersionedRecord findNode(String label) {
		return table.findNode(label);
	}

	public int keyOf(String name) {
		return pool.lookupIndex(name);
	}

	public String textOf(VersionedRecord n) {
		return table.getText(n.getStart(), n.getLastIndex());
	}
}
