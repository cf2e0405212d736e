/*
 * Record of type 0x0023 with a flags word, two more shorts, a length-prefixed name and an optional
 * body. The constructor, getSize and writeTo all branch on the flags in the same way. There is no
 * body when the record is compressed or hidden; otherwise the body is either a raw byte segment
 * or, when tabular, a grid of cells. Any change to one branch must be mirrored in the other two so
 * that getSize keeps matching what writeTo emits.
 */
package unnamed;

import com.twelvemonkeys.image.ConvolveWithEdgeOp;
import com.twelvemonkeys.xml.XMLSerializer;

public final class SerializedRecord extends RecordBase {

	public static final short TYPE_CODE = 0x0023;

	private Object[] cells;

	private int columnCount;

	private ByteSegment body;

	private int rowCount;

	private static final int FLAG_TABULAR = 0x02;

	private static final int FLAG_COMPACT = 0x01;

	private static final int FLAG_4 = 0x04;

	private short size;

	private short flags;

	private static final int FLAG_HIDDEN = 0x08;

	private static final int FLAG_COMPRESSED = 0x10;

	private short extra;

	private static final int FLAG_EXTENDED = 0x8000;

	private String name;

	public short getSizeField() {
		return size;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(XMLSerializer.b((Object) ""));
		sb.append(ConvolveWithEdgeOp.b("")).append(size).append("\n");
		sb.append(XMLSerializer.b((Object) "")).append(name).append("\n");
		if (body != null) {
			sb.append(ConvolveWithEdgeOp.b("")).append(body).append("\n");
		}
		sb.append(XMLSerializer.b((Object) ""));
		return sb.toString();
	}

	public boolean isCompressed() {
		return (flags & FLAG_COMPRESSED) != 0;
	}

	public String getName() {
		return name;
	}

	public boolean hasCompactBody() {
		return (flags & FLAG_COMPACT) != 0;
	}

	public boolean isHidden() {
		return (flags & FLAG_HIDDEN) != 0;
	}

	/**
	 * Returns the value of bit 2 (0x0004) in flags
	 */
	public boolean isFlagged4() {
		return (flags & FLAG_4) != 0;
	}

	@Override
	public int getSize() {
		// 6 covers the three shorts: flags, size and extra.
		int sz = 6;
		sz += StringCodec.getEncodedSize(name) - 1;
		if (!isCompressed() && !isHidden()) {
			if (!isTabular()) {
				sz += body.getSerializedSize();
			} else {
				// 3 covers the row-count byte and the column-count short.
				sz += 3;
				sz += CellArrayCodec.getEncodedSize(cells);
			}
		}

		return sz;
	}

	@Override
	public short getTypeCode() {
		return 0x0023;
	}

	public boolean isExtended() {
		return (flags & FLAG_EXTENDED) != 0;
	}

	public boolean isTabular() {
		return (flags & FLAG_TABULAR) != 0;
	}

	@Override
	public void writeTo(DataWriter ds) {
		ds.writeShort(flags);
		ds.writeShort(size);
		ds.writeShort(extra);
		ds.writeByte(name.length());
		StringCodec.write(ds, name);
		if (!isCompressed() && !isHidden()) {
			if (isTabular()) {
				// Counts are written minus one, undoing the increment applied when reading.
				ds.writeByte(rowCount - 1);
				ds.writeShort(columnCount - 1);
				CellArrayCodec.write(ds, cells);
			} else {
				body.writeWithLength(ds);
			}
		}
	}

	public SerializedRecord(DataReader is) {
		flags = is.readShort();
		size = is.readShort();
		extra = is.readShort();
		// The name is preceded by a one-byte unsigned length, from 0 to 255.
		int strLen = is.readUnsignedByte();
		name = StringCodec.read(is, strLen);
		if (!isCompressed() && !isHidden()) {
			if (!isTabular()) {
				// A non-tabular body is an unsigned 16-bit length followed by data read for that
				// length.
				int sz = is.readUnsignedShort();
				body = ByteSegment.readSized(sz, is);
			} else {
				int rows = is.readUnsignedByte();
				// Stored counts are one less than the actual counts; for example, stored values of
				// 2 rows and 3 columns give 3 × 4 = 12 cells.
				rows += 1;
				int columns = is.readShort();
				columns += 1;
				int cellCount = rows * columns;

				cells = CellArrayCodec.read(is, cellCount);

				rowCount = rows;
				columnCount = columns;
			}
		}
	}
}
