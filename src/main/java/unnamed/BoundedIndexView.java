package unnamed;

public final class BoundedIndexView
	implements IndexView
{
	private final MatrixValue source;
	private final int count;
	private final int startIndex;

	@Override
	public MarkerInterface elementAt(int index)
	{
		if(index >= this.count)
			throw new ArrayIndexOutOfBoundsException(Messages.text("") + index + Texts.get("") + (this.count - 1) + Messages.text(""));

		return source.get(index, this.startIndex);
	}

	@Override
	public int size()
	{
		return count;
	}

	public BoundedIndexView(MatrixValue source, int startIndex)
	{
		this.startIndex = startIndex;

		int lastIndex = source.getColumnCount() - 1;

		if ((startIndex < 0) || (startIndex > lastIndex))
			throw new IllegalArgumentException(Texts.get("") + startIndex + Messages.text("") + lastIndex + Texts.get(""));

		this.source = source;
		this.count = source.getRowCount();
	}
}
