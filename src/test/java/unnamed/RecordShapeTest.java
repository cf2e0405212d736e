/*
 * Builds drawing shape records from shape nodes through ImageWriterBase.create and checks their
 * bytes. The polygon test covers the container, shape, options and object records; the group test
 * covers the group flag and option bits of nested shapes. A further test covers how
 * ByteEntryReader reads a property table. Every shape gets a fixed anchor from anchor(), and
 * bytes() serialises any AttributeRecord for inspection.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class RecordShapeTest {

    /**
     * Every shape is given a new Region at 1, 2, 3, 4 that is symmetric and not periodic.
     */
    static Region anchor() {
        return new Region(1, 2, 3, 4) {
            public boolean isSymmetric() {
                return true;
            }

            public boolean isPeriodic() {
                return false;
            }
        };
    }

    static byte[] bytes(AttributeRecord record) {
        DataWriter out = new DataWriter();
        record.write(out);
        return out.toByteArray();
    }

    @Test
    void buildsPolygonShapeRecords() {
        StepState polygon = new StepState(null, anchor());
        // Three points: (0, 0), (50, 80) and (100, 10).
        polygon.saveState(new int[] {0, 50, 100}, new int[] {0, 80, 10});
        ImageWriterBase builder = ImageWriterBase.create(polygon, 1025);
        assertTrue(builder instanceof ClassEntryBuilder);

        ContainerRecord container = builder.createWriter();
        List<AttributeRecord> parts = new java.util.ArrayList<>();
        // Looks up the four child records by id; none of them may come back null.
        for (int id : new int[] {0xF00A, 0xF00B, 0xF00F, 0xF011}) parts.add(container.findChild((short) id));
        assertFalse(parts.contains(null));
        ShapeRecord shape = (ShapeRecord) parts.get(0);
        // The shape id 1025 is the 32-bit value right after the 8-byte record header.
        assertEquals(1025, ByteReader.readInt(bytes(shape), 8));
        assertEquals(0xA00, shape.getFlags(), "a shape on the sheet has no group flag");

        byte[] written = bytes(container);
        // A record's written size is its 8-byte header plus getDataSize.
        assertEquals(8 + container.getDataSize(), written.length);
        assertEquals(0x0F, written[0]);
        assertEquals((byte) 0xF0, written[3]);

        // the options record read back: vertices repeat the first point at the end
        PropertiesRecord options = (PropertiesRecord) parts.get(1);
        byte[] opt = bytes(options);
        // The first 16 bits hold the property count above their low four bits.
        int count = (ByteReader.readShort(opt, 0) & 0xFFFF) >> 4;
        assertEquals(options.getProperties().size(), count);
        // Properties are parsed from offset 8, past the header.
        List<DrawingProperty> read = new ByteEntryReader().readEntries(opt, 8, (short) count);
        SizedEntry vertices = (SizedEntry) read.stream().filter(e -> e.getNumber() == 0x145).findFirst().get();
        // Three points give four vertices: (50, 80) comes out as two little-endian 16-bit values,
        // and the first point is repeated last.
        assertEquals(4, vertices.getElementCount());
        assertArrayEquals(new byte[] {50, 0, 80, 0}, vertices.getElement(1));
        assertArrayEquals(vertices.getElement(0), vertices.getElement(3));

        byte[] object = RecordRoundTripPart1Test.write(builder.createEncoder());
        assertEquals(4 + 22 + 4, object.length);
        // Byte 8 holds the object type 0x1E, and the short at offset 10 holds the shape id.
        assertEquals(0x1E, object[8], "polygon object type");
        assertEquals(1025, ByteReader.readShort(object, 10));
    }

    @Test
    void groupCountsNestedShapesAndMarksItsChildren() {
        ContainerNode group = new ContainerNode(null, anchor());
        ContainerNode inner = group.addGroupChild(anchor());
        inner.addBasicChild(anchor()).setKind(3);
        inner.addValueChild(anchor(), 2);
        StepState polygon = group.addEntryChild(anchor());
        polygon.saveState(new int[] {0, 10}, new int[] {0, 10});
        // countNodes gives 4, counting the inner group, its two children and the polygon but not
        // the group itself.
        assertEquals(4, group.countNodes());

        ShapeRecord shape = ImageWriterBase.create(polygon, 7).createWriter().findChild((short) 0xF00A);
        // The same kind of polygon under a parent gets 0xA02 instead of 0xA00.
        assertEquals(0xA02, shape.getFlags(), "a shape in a group gets the group flag");
        ImageWriterBase oval = ImageWriterBase.create(inner.getChildren().get(0), 8);
        assertTrue(oval instanceof SharedLayoutBuilder);
        // The basic child's kind 3 sits above the low four bits, which hold 2, giving options
        // 0x32.
        assertEquals((short) (3 << 4 | 2), oval.createWriter().findChild((short) 0xF00A).getOptions());
        assertTrue(ImageWriterBase.create(inner.getChildren().get(1), 9) instanceof TrackBuilder);
        // A group node itself has no builder.
        assertThrows(IllegalArgumentException.class, () -> ImageWriterBase.create(group, 1));
    }

    @Test
    void readsPropertyTableByKind() {
        PropertiesRecord options = new PropertiesRecord();
        options.add(new IntRecord((short) 0x142, 7));
        options.add(new ShortEntry((short) 0x17F, 0x10001));
        options.add(new LongEntry((short) 0x181, 0x08000009));
        options.add(new RealEntry((short) 0x144, 4));
        options.add(new DataEntry((short) 0x380, false, new byte[] {'a', 0, 0, 0}));
        byte[] opt = bytes(options);
        List<DrawingProperty> read = new ByteEntryReader().readEntries(opt, 8, (short) 5);
        assertEquals(List.of(IntRecord.class, ShortEntry.class, LongEntry.class, RealEntry.class, DataEntry.class),
                read.stream().map(Object::getClass).toList());
        // The ShortEntry read back is also an IntRecord and keeps the full value 0x10001.
        assertEquals(0x10001, ((IntRecord) read.get(1)).getValue());
        assertTrue(read.get(4).isFlagged());
        assertArrayEquals(new byte[] {'a', 0, 0, 0}, ((DataEntry) read.get(4)).getData());

        byte[] broken = opt.clone();
        // Entries take 6 bytes each, so 8 + 4 * 6 is the fifth entry, the data entry; setting the
        // value two bytes into it to 1000 makes the reader run past the end of the array.
        ByteReader.putInt(broken, 8 + 4 * 6 + 2, 1000);
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteEntryReader().readEntries(broken, 8, (short) 5));
    }
}
