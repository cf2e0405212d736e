package unnamed;

import com.twelvemonkeys.image.SubsamplingFilter;

import java.util.ArrayList;
import java.util.List;

public final class SequenceBlock
	extends BlockBase
{
	private final AbstractRecord startMarker;
	private final AbstractRecord endMarker;
	private final List<ByteStream2> children;
	private DocumentBlock nestedPart;

	public static boolean isStartMarker(int type)
	{
		return type == 426;
	}

	public void addChild(ByteStream2 child)
	{
		children.add(child);
	}

	public SequenceBlock(Formats reader)
	{
		this.startMarker = reader.next();
		if (this.startMarker.getTypeCode() != 426)
			throw new IllegalStateException(SubsamplingFilter.b(""));

		List list = new ArrayList();
		while (reader.peekType() != 427)
		{
			if (DocumentBlock.isKnownTag(reader.peekType()))
			{
				if (this.nestedPart != null)
					throw new IllegalStateException(Errors.message(""));

				this.nestedPart = new DocumentBlock(reader);
				list.add(this.nestedPart);
			} else {
				list.add(reader.next());
			}

		}

		this.children = list;

		this.endMarker = reader.next();
		if (this.endMarker.getTypeCode() != 427)
			throw new IllegalStateException(SubsamplingFilter.b(""));
	}

	/**
	 @see BlockBase#writeTo(SpanVisitor)
	 */
	@Override
	public void writeTo(SpanVisitor visitor)
	{
		if (this.children.isEmpty())
			return;

		visitor.visit(this.startMarker);

		for (int nodeIndex = 0; nodeIndex < this.children.size(); nodeIndex++)
		{
			ByteStream2 node = this.children.get(nodeIndex);
			if ((node instanceof BlockBase))
				((BlockBase)node).writeTo(visitor);
			else
				visitor.visit((AbstractRecord)node);
		}

		visitor.visit(this.endMarker);
	}
}
