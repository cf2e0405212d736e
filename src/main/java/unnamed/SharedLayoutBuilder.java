/*
 * Builds both records for a simple drawing shape once, in the constructor. createWriter and
 * createEncoder then hand back those same instances. The container holds, in order: the shape
 * record, the options filled in by writeHeader, the anchor record from toLayout, and an empty
 * client data record. The object record holds common object info and an end subrecord.
 */
package unnamed;

/**
 * Builds the drawing records of a simple shape: the shape container (shape record, options,
 * anchor, client data) and the object record (common data and end).
 */
public class SharedLayoutBuilder extends ImageWriterBase {
    private final ContainerRecord container = new ContainerRecord();
    private final ObjectRecord object = new ObjectRecord();

    /** Builds a rectangle (kind 2) or an oval (kind 3). */
    public SharedLayoutBuilder(RegionNode source, int shapeId) {
        // Kind 3 maps to shape type 3; every other kind maps to type 1.
        this(source, shapeId, source.getKind() == 3 ? 3 : 1);
    }

    protected SharedLayoutBuilder(RegionNode source, int shapeId, int shapeType) {
        ShapeRecord shape = new ShapeRecord();
        PropertiesRecord options = new PropertiesRecord();
        ClientDataRecord data = new ClientDataRecord();
        container.setRecordId((short) 0xF004);
        container.setOptions((short) 0xF);
        shape.setRecordId((short) 0xF00A);
        // The shape type sits above a four-bit field that holds 2. Example: type 3 gives 0x32.
        shape.setOptions((short) (shapeType << 4 | 2));
        shape.setShapeId(shapeId);
        shape.setFlags(0xA00);
        options.setRecordId((short) 0xF00B);
        writeHeader(source, options);
        data.setRecordId((short) 0xF011);
        container.addChildRecord(shape);
        container.addChildRecord(options);
        container.addChildRecord(toLayout(source.getAnchor()));
        container.addChildRecord(data);

        ObjectInfoRecord info = new ObjectInfoRecord();
        // The object type copies the source kind, while the shape record above uses the mapped
        // shape type.
        info.setObjectType((short) source.getKind());
        info.setObjectId(shapeId);
        info.setLocked(true);
        info.setPrintable(true);
        info.setAutoFill(true);
        info.setAutoLine(true);
        object.add(info);
        object.add(new EndSubRecord());
    }

    @Override
    public ContainerRecord createWriter() {
        return container;
    }

    @Override
    public ObjectRecord createEncoder() {
        return object;
    }
}
