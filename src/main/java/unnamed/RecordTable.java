/*
 * A record of type 1212 holding a flags value and a table of instructions stored as a byte
 * segment. The DataReader constructor reads the flags, an entry count and the table. writeTo
 * writes the flags and then the table with its length, and getSize counts the two flag bytes plus
 * the table. readEntries decodes the table and offsets each entry by the reader's id and level.
 */
package unnamed;

public final class RecordTable extends Result {
	private ByteSegment table;
	private int flags;
	public static final short TYPE_CODE = 1212;

	public boolean isDataEqual(RecordTable other) {
		return this.table.dataEquals(other.table);
	}

	// adds the base only when the value is flagged as relative
	private static int addMasked16 (int a, int b, boolean mask) {
		// Example: with the flag set, base 0xFFF0 plus 0x20 wraps to 0x0010. Without the flag, the
		// stored value is kept and the base is ignored.
		if (mask) {
			return (a + b) & 0xffff;
		}
		return b;
	}

	public RecordTable (DataReader reader) {
		super(reader);
		this.flags = reader.readShort();
		int count = reader.readShort();
		// The table may use at most the bytes still left in the reader after the two shorts.
		int maxSize = reader.available();
		this.table = ByteSegment.read(count, reader, maxSize);
	}

	@Override
	public void writeTo (DataWriter w_) {
		w_.writeShort(this.flags);
		this.table.writeWithLength(w_);
	}

	@Override
	public int getSize () {
		// The 2 counts the flags short that writeTo writes first.
		return 2+this.table.getSerializedSize();
	}

	private RecordTable (Match other) {
		super(other);
		// Starts with an empty table; clone then replaces it with a copy.
		this.table = ByteSegment.fromSegments(Instruction.EMPTY);
	}

	public Instruction[] readEntries (ElementState reader) {
		int x = reader.getId();
		int dx = reader.getLevel();
		// The id becomes the 16-bit base and the level the 8-bit base in remapEntries.
		if (!isInRange(x, dx)) {
			throw new RuntimeException(Strings.decode(""));
		}
		return RecordTable.remapEntries(table.readSegments(), x, dx);
	}

	@Override
	public String toString () {
		StringBuffer sb = new StringBuffer();
		sb.append(Texts.decode((Object) "")).append(Timings.format(1212)).append(Strings.decode(""));
		sb.append(Texts.decode((Object) "")).append(this.getMatch().toString()).append("\n");
		sb.append(Strings.decode("")).append(Timings.format(this.flags)).append("\n");
		Instruction[] arr = this.table.readSegments();
		for (int q = 0; q < arr.length; q++) {
			sb.append(Texts.decode((Object) "")).append(q).append(Strings.decode(""));
			Instruction b = arr[q];
			sb.append(b.toString()).append(b.getKindChar()).append("\n");
		}
		sb.append(Texts.decode((Object) ""));
		return sb.toString();
	}

	@Override
	public short getTypeCode () {
		return (short) 1212;
	}

	@Override
	public Object clone () {
		RecordTable x = new RecordTable(this.getMatch());
		x.flags = this.flags;
		x.table = this.table.copy();
		return x;
	}

	public RecordTable () {
		this(new Match(0, 0, 0, 0));
	}

	public static Instruction[] remapEntries(Instruction[] uninits, int dx, int dy) {
		Instruction[] ret = new Instruction[uninits.length];
		for (int q = 0; q < uninits.length; q++) {
			Instruction a = uninits[q];
			// Resolved entries get kind -1, and unresolved ones keep their own kind.
			byte b = (byte) -0x1;

			if (!a.isResolved()) {
				b = a.getKind();
			}
			// DoToken and BoundedRange entries are rebuilt with their offsets and values based on
			// the inputs, keeping their relative flags. CopyableNode entries are copied, and any
			// other entry goes into the result as the same object.
			if (a instanceof DoToken) {
				DoToken ba = (DoToken) a;
				a = new BlobType(addMasked16(dx, ba.getOffset(),ba.isOffsetRelative()), addMasked8(dy, ba.getValue(),ba.isValueRelative()), ba.isOffsetRelative(), ba.isValueRelative());
				a.setKind(b);
			} else if (a instanceof BoundedRange) {
				BoundedRange f = (BoundedRange) a;
				a = new ByteBlock(
						addMasked16(dx, f.getLowerStart(),f.isStartHighFlag()),
						addMasked16(dx, f.getLowerEnd(),f.isEndHighFlag()),
						addMasked8(dy, f.getStartValue(),f.isStartFlag()),
						addMasked8(dy, f.getEndValue(),f.isEndFlag()),
						f.isStartHighFlag(), f.isEndHighFlag(), f.isStartFlag(), f.isEndFlag()
				);
				a.setKind(b);
			} else if (a instanceof CopyableNode) {
				a = ((CopyableNode) a).copy();
			}
			ret[q] = a;
		}
		return ret;
	}

	private static int addMasked8 (int a, int b, boolean mask) {
		// Example: with the flag set, base 0xF0 plus 0x20 wraps to 0x10.
		if (mask) {
			return (a + b) & 0xff;
		}
		return b;
	}
}
