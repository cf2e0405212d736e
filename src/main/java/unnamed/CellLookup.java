package unnamed;

public final class CellLookup
	implements GridSource
{
	private final Section table;

	public Section getTable()
	{
		return table;
	}

	@Override
	public TileKey lookupCell(int columnIndex, int runIndex)
	{
		Column column = table.getColumn(columnIndex);
		if (column == null)
			return null;

		TextRun record = column.getCell(runIndex);
		if (record == null)
			return null;

		return new RunKey(record, this);
	}

	public CellLookup(Section table)
	{
		this.table = table;
	}
}
