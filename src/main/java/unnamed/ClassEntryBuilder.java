/*
 * Builds two record trees once, in the constructor, and hands them out through createWriter and
 * createEncoder. The container holds, in order, a shape record, a properties record filled from
 * the step metadata, an anchor record from toLayout and a client-data record. The object record
 * holds one object-info record and an end sub-record. codeLength becomes the shape ID in the first
 * tree and the object ID in the second, so both trees carry the same ID.
 */
package unnamed;

public class ClassEntryBuilder extends ImageWriterBase {

    private ObjectRecord codeAttribute;
    private ContainerRecord methodInfo;
    public static final short DEFAULT_INDEX = 0x1E;



    /**
     * The metadata is passed as a StepState to the first builder and as a ShapeSource to the
     * second, which the assignment on the next line of buildMethodInfo shows is valid.
     */
    public ClassEntryBuilder(StepState metadata, int codeLength) {
        super();
        this.methodInfo = buildMethodInfo(metadata, codeLength);
        this.codeAttribute = this.buildCodeAttribute(metadata, codeLength);
    }



    private ContainerRecord buildMethodInfo(StepState metadata, int codeLength) {
        ShapeSource dummyMetadata = metadata;

        final ContainerRecord methodInfo = new ContainerRecord();
        final ShapeRecord constantPoolInfo = new ShapeRecord();
        final PropertiesRecord attributesInfo = new PropertiesRecord();
        final ClientDataRecord stackMapInfo = new ClientDataRecord();
        methodInfo.setRecordId((short) 0xF004);
        methodInfo.setOptions((short) 0xF);


        constantPoolInfo.setRecordId((short) 0xF00A);
        constantPoolInfo.setOptions((short) 0x172);
        constantPoolInfo.setShapeId(codeLength);
        // The flags value depends only on whether getOwner() returns null.
        if (metadata.getOwner() == null) {
            constantPoolInfo.setFlags(0xA00);
        } else {
            constantPoolInfo.setFlags(0xA02);
        }

        attributesInfo.setRecordId((short) 0xF00B);
        attributesInfo.add(new IntRecord((short) 0x04, false, false, 0));
        // The limit and capacity are copied from the metadata as integer properties.
        attributesInfo.add(new IntRecord((short) 0x142, false, false, metadata.getLimit()));
        attributesInfo.add(new IntRecord((short) 0x143, false, false, metadata.getCapacity()));
        attributesInfo.add(new RealEntry((short) 0x144, 4));

        // Holds savedState.length + 1 four-byte elements: the first two bytes are the state value
        // narrowed to a short and the last two are the matching derivative, so
        // getSavedDerivative() must be at least as long as getSavedState(). Narrowing keeps the
        // low 16 bits, so 70000 is stored as 4464.
        final SizedEntry constEntry = new SizedEntry((short) 0x145, false, new byte[0]);
        constEntry.setElementCount(metadata.getSavedState().length + 1);
        constEntry.setReservedCount(metadata.getSavedState().length + 1);
        constEntry.setElementSize(0xFFF0);
        for (int i = 0; i < metadata.getSavedState().length; i++) {
            byte[] cInfo = new byte[4];
            ByteReader.putShort(cInfo, 0, (short) metadata.getSavedState()[i]);
            ByteReader.putShort(cInfo, 2, (short) metadata.getSavedDerivative()[i]);
            constEntry.setElement(i, cInfo);
        }
        // repeat the first entry at the end
        int lastIndex = metadata.getSavedState().length;
        byte[] cInfo = new byte[4];
        // With an empty saved-state array, index 0 does not exist and this line throws.
        ByteReader.putShort(cInfo, 0, (short) metadata.getSavedState()[0]);
        ByteReader.putShort(cInfo, 2, (short) metadata.getSavedDerivative()[0]);
        constEntry.setElement(lastIndex, cInfo);
        attributesInfo.add(constEntry);

        // Has 2n + 4 two-byte elements for n saved states. For n = 3 there are 10: index 0 gets a
        // fixed pair, index 1 is empty, the loop empties indices 2 to 7, and indices 8 and 9 are
        // set at the end.
        final SizedEntry initialGuessEntry = new SizedEntry((short) 0x146, false, null);

        initialGuessEntry.setElementSize(0x02);
        initialGuessEntry.setElementCount((0x02 * metadata.getSavedState().length) + 4);
        initialGuessEntry.setReservedCount((0x2 * metadata.getSavedState().length) + 4);
        initialGuessEntry.setElement(0, new byte[] {0, 0x40});
        initialGuessEntry.setElement(1, new byte[] {});
        for (int i = 0; i < metadata.getSavedState().length; i++) {
            initialGuessEntry.setElement(2 + i * 2, new byte[] {});
            initialGuessEntry.setElement(3 + i * 2, new byte[] {});
        }
        // getElementCount() returns the count set above, so these two elements follow the
        // per-state pairs.
        initialGuessEntry.setElement(initialGuessEntry.getElementCount() - 2, new byte[] {0x1, 0x60});
        initialGuessEntry.setElement(initialGuessEntry.getElementCount() - 1, new byte[] {});
        attributesInfo.add(initialGuessEntry);
        attributesInfo.add(new IntRecord((short) 0x17F, false, false, 0x10001));
        attributesInfo.add(new IntRecord((short) 0x1D0, false, false, 0));
        attributesInfo.add(new IntRecord((short) 0x1D1, false, false, 0));
        attributesInfo.add(new IntRecord((short) 0x1D7, false, false, 0));
        // Receives the properties record after all of its fixed entries have been added.
        this.writeHeader(dummyMetadata, attributesInfo);
        final AnchorRecord facReader = this.toLayout(dummyMetadata.getAnchor());
        stackMapInfo.setRecordId((short) 0xF011);
        stackMapInfo.setOptions((short) 0);

        // The children are added in this order: shape, properties, anchor, client data.
        methodInfo.addChildRecord(constantPoolInfo);
        methodInfo.addChildRecord(attributesInfo);
        methodInfo.addChildRecord(facReader);
        methodInfo.addChildRecord(stackMapInfo);

        return methodInfo;
    }



    /**
     * Only the ID depends on the input. The type and the four true flags are fixed, and the end
     * sub-record is added after the info record.
     */
    private ObjectRecord buildCodeAttribute(ShapeSource metadata, int codeLength) {
        ShapeSource dummyMetadata = metadata;
        final ObjectRecord codeAttribute = new ObjectRecord();
        final ObjectInfoRecord codeAttrInfo = new ObjectInfoRecord();
        codeAttrInfo.setObjectType((short) DEFAULT_INDEX);
        codeAttrInfo.setObjectId(codeLength);
        codeAttrInfo.setLocked(true);
        codeAttrInfo.setPrintable(true);
        codeAttrInfo.setAutoFill(true);
        codeAttrInfo.setAutoLine(true);

        final EndSubRecord buffer = new EndSubRecord();

        codeAttribute.add(codeAttrInfo);
        codeAttribute.add(buffer);
        return codeAttribute;
    }



    /**
     * Every call returns the instance built in the constructor, so changes made by one caller are
     * seen by all.
     */
    @Override
    public ObjectRecord createEncoder() {
        return codeAttribute;
    }



    @Override
    public ContainerRecord createWriter() {
        return methodInfo;
    }

}
