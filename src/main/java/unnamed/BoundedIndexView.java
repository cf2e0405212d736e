package unnamed;

public final class BoundedIndexView
	implements IndexView
{
	private final GridLookup source;
	private final int count;
	private final int startIndex;

	@Override
	public MarkerInterface elementAt(int index)
	{
		if(index > this.count)
			throw new ArrayIndexOutOfBoundsException(Messages.text("") + index + Texts.get("") + (this.count - 1) + Messages.text(""));

		return source.lookup(this.startIndex, index);
	}

	@Override
	public int size()
	{
		return count;
	}

	public BoundedIndexView(GridLookup source, int startIndex)
	{
		this.startIndex = startIndex;

		int lastIndex = source.size() - 1;

		if ((startIndex < 0) || (startIndex > lastIndex))
			throw new IllegalArgumentException(Texts.get("") + startIndex + Messages.text("") + lastIndex + Texts.get(""));

		this.source = source;
		this.count = source.getCount();
	}
}
