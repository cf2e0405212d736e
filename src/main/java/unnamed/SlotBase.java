/*
 * A holder of three texts and their owning SlotHolder, in public final fields that are set once by
 * the constructor.
 */
package unnamed;

/** Entry of three texts that belongs to a {@link SlotHolder}. */
public abstract class SlotBase {
	public final String first;
	public final String second;
	public final String third;
	public final SlotHolder parent;

	protected SlotBase(String first, String second, String third, SlotHolder parent) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.parent = parent;
	}
}
