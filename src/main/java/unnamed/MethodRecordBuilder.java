/*
 * Builds two record trees from a RegionNode in the constructor. The first is a container with a
 * shape record, a properties table, a layout record made from the region's anchor, and a client
 * data record. The second is an object record with an info subrecord and an end subrecord. The
 * maxstack value becomes both the shape id and the object id. createWriter and createEncoder
 * return these same built instances.
 */
package unnamed;

public class MethodRecordBuilder extends ImageWriterBase {

	/**
	 * Code attribute
	 */
	private ObjectRecord codeAttribute;
	/**
	 * Method attributes
	 */
	private ContainerRecord attributes;

	public MethodRecordBuilder(RegionNode context, int maxstack) {
		this.attributes = this.buildAttributes(context, maxstack);
		this.codeAttribute = this.buildCode(context, maxstack);
	}

	@Override
	public ContainerRecord createWriter() {
		return this.attributes;
	}

	/**
	 * Builds the attribute list for the given context.
	 * @param context
	 * @param maxstack
	 * @return The attribute list.
	 */
	private ContainerRecord buildAttributes(final RegionNode context, final int maxstack) {

		ShapeSource c = context;

		ContainerRecord list = new ContainerRecord();
		final ShapeRecord info = new ShapeRecord();
		PropertiesRecord table = new PropertiesRecord();
		AttributeRecord attribute;
		ClientDataRecord trace = new ClientDataRecord();

		list.setRecordId((short) -4092);
		list.setOptions((short) 15);
		info.setRecordId((short) -4086);
		info.setOptions((short) 322);
		info.setShapeId(maxstack);
		info.setFlags(2560);
		table.setRecordId((short) -4085);
		table.add(new RealEntry((short) 324, 4));
		table.add(new ShortEntry((short) 511, 1048592));
		this.writeHeader(c, table);
		Region region = c.getAnchor();
		// The symmetric and periodic flags are OR-ed onto the base 2560. With both set, the result
		// is 2560 | 0xC0 = 2752.
		if (region.isSymmetric()) {
			info.setFlags(info.getFlags() | 0x40);
		}
		if (region.isPeriodic()) {
			info.setFlags(info.getFlags() | 0x80);
		}
		attribute = toLayout(region);
		trace.setRecordId((short) -4079);
		trace.setOptions((short) 0);

		list.addChildRecord(info);
		list.addChildRecord(table);
		list.addChildRecord(attribute);
		list.addChildRecord(trace);

		return list;
	}

	@Override
	public ObjectRecord createEncoder() {
		return this.codeAttribute;
	}

	/**
	 * @param context
	 * @param maxstack
	 */
	private ObjectRecord buildCode(final ShapeSource context, final int maxstack) {
		ShapeSource c = context;
		ObjectRecord code = new ObjectRecord();
		ObjectInfoRecord info = new ObjectInfoRecord();

		// The cast works because the constructor passes a RegionNode. getKind is narrowed to a
		// short.
		info.setObjectType((short) ((RegionNode)c).getKind());
		info.setObjectId(maxstack);
		// All four info options are set true.
		info.setLocked(true);
		info.setPrintable(true);
		info.setAutoFill(true);
		info.setAutoLine(true);

		// The end subrecord is added after the info subrecord.
		EndSubRecord body = new EndSubRecord();
		code.add(info);
		code.add(body);

		return code;
	}
}
