package unnamed;

public class MethodRecordBuilder extends ImageWriterBase {

	/**
	 * Code attribute
	 */
	private CodeAttribute codeAttribute;
	/**
	 * Method attributes
	 */
	private AttributeList attributes;

	public MethodRecordBuilder(MethodContext context, int maxstack) {
		this.attributes = this.buildAttributes(context, maxstack);
		this.codeAttribute = this.buildCode(context, maxstack);
	}

	@Override
	public AttributeList createWriter() {
		return this.attributes;
	}

	/**
	 * Builds the attribute list for the given context.
	 * @param context
	 * @param maxstack
	 * @return The attribute list.
	 */
	private AttributeList buildAttributes(final MethodContext context, final int maxstack) {

		CodeContext c = context;

		AttributeList list = new AttributeList();
		final MethodInfoRecord info = new MethodInfoRecord();
		EntryList table = new EntryList();
		AttributeRecord attribute = new DefaultAttributeRecord();
		TerminalRecord trace = new TerminalRecord();

		list.setMajor((short) -4092);
		list.setMinor((short) 15);
		info.setMajor((short) -4086);
		info.setNameIndex((short) 322);
		info.setDescriptorIndex(maxstack);
		info.setFlags(2560);
		table.setMajor((short) -4085);
		table.add(new RealEntry((short) 324, 4));
		table.add(new ShortEntry((short) 511, 1048592));
		this.writeHeader(c, table);
		Region region = c.getRegion();
		if (region.isSymmetric()) {
			info.setFlags(info.getFlags() | 0x40);
		}
		if (region.isPeriodic()) {
			info.setFlags(info.getFlags() | 0x80);
		}
		attribute = createRegionRecord(region);
		trace.setCode((short) -4079);
		trace.setValue((short) 0);

		list.add(info);
		list.add(table);
		list.add(attribute);
		list.add(trace);

		return list;
	}

	@Override
	public CodeAttribute createEncoder() {
		return this.codeAttribute;
	}

	/**
	 * @param context
	 * @param maxstack
	 */
	private CodeAttribute buildCode(final CodeContext context, final int maxstack) {
		CodeContext c = context;
		CodeAttribute code = new CodeAttribute();
		CodeAttributeHeader info = new CodeAttributeHeader();

		info.setMaxLocals((short) ((MethodContext)c).getLocalCount());
		info.setCodeSize(maxstack);
		info.setFlagA(true);
		info.setFlagB(true);
		info.setFlagC(true);
		info.setFlagD(true);

		CodeBody body = new CodeBody();
		code.add(info);
		code.add(body);

		return code;
	}
}
