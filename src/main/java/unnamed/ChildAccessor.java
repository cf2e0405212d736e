/*
 * Data writer that can also return a child writer by index.
 */
package unnamed;

public abstract class ChildAccessor extends DataWriter {

	public abstract DataWriter getChild(int index);

}
