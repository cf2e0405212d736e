/*
 * An entry that passes three strings and a parent to SlotBase. It keeps a slot number and a
 * separator text, both as public final fields and as private copies. toString prints the private
 * copies between labels and closes with a quote and a brace.
 */
package unnamed;

public final class SlotEntry extends SlotBase {

	private final int initialSlot;
	public final int slot;

	private final String initialText;
	public final String text;

	public SlotEntry(String first, String second, String third, SlotHolder parent, int slot, String separator) {
		super(first, second, third, parent);
		// The chained assignments give the public and private fields the same value. Since all of
		// them are final, they stay equal.
		initialSlot = this.slot = slot;
		initialText = text = separator;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append(TextLabels.decode((Object) ""));
		b.append(Captions.decode((Object) ""));
		b.append(initialSlot);
		b.append(TextLabels.decode((Object) ""));
		b.append(initialText);
		b.append('\'');
		b.append('}');
		return b.toString();
	}
}
