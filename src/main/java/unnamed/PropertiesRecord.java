/*
 * Collects drawing properties, sorts them when complete is called, and writes them through
 * AttributeRecord, which calls back here for the options and the data. write recomputes the
 * options from the current count before the inherited write, so properties added after
 * construction are counted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Options drawing record: a table of properties (6 bytes each), then their complex data;
 * the instance part of the options holds the number of properties.
 */
public class PropertiesRecord extends AttributeRecord {
    private final List<DrawingProperty> properties = new ArrayList<>();

    public void add(DrawingProperty property) {
        properties.add(property);
    }

    public List<DrawingProperty> getProperties() {
        return properties;
    }

    /** Sorts the properties by property number, as the table must be. */
    public void complete() {
        properties.sort(Comparator.comparingInt(DrawingProperty::getNumber));
    }

    @Override
    public short getOptions() {
        // The count sits above the low 4 bits, which hold 3, so five properties give 5 << 4 | 3 =
        // 83.
        return (short) (properties.size() << 4 | 3);
    }

    @Override
    public int getDataSize() {
        int size = 0;
        for (DrawingProperty property : properties) {
            size += property.getSize();
        }
        return size;
    }

    @Override
    public void write(DataWriter out) {
        setOptions(getOptions());
        super.write(out);
    }

    @Override
    protected void writeData(DataWriter out) {
        // A single buffer is sized by getDataSize. writeTo runs over every property and then
        // readFrom does, each adding the byte count it returns to pos, so the bytes of the second
        // loop follow those of the first.
        byte[] data = new byte[getDataSize()];
        int pos = 0;
        for (DrawingProperty property : properties) {
            pos += property.writeTo(data, pos);
        }
        for (DrawingProperty property : properties) {
            pos += property.readFrom(data, pos);
        }
        out.write(data);
    }
}
