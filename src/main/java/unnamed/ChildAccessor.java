package unnamed;

public abstract interface ChildAccessor extends DataWriter {

	public abstract DataWriter getChild(int index);

}
