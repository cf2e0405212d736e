/*
 * Parses a block of property entries from a byte array in two passes. First comes a fixed six-byte
 * header per entry (a two-byte id, then a four-byte length). Then come the variable-length
 * payloads, read in header order after all the headers. The low 14 bits of the id pick a type, and
 * the type's size code chooses the entry class. The 0x8000 flag decides whether the entry carries
 * a payload buffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ByteEntryReader {

    // XOR-decodes text from the end, alternating between two keys.
    public static String decode(Object encoded) {
        int mask = 4 << 4 ^ (2 ^ 5);
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 3;
        int index;
        int next = index = length - 1;
        int firstKey = 4 << 4 ^ 1 << 1;
        for (; next >= 0; next = index) {
            int position = index;
            char c = ((String) encoded).charAt(position);
            index--;
            chars[position] = (char) (c ^ firstKey);
            if (index < 0) {
                break;
            }
            int otherPosition = index;
            index--;
            chars[otherPosition] = (char) (((String) encoded).charAt(otherPosition) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * currentOffset must point at the first header. After the header loop it points at
     * currentOffset + 6 * amount, where the payloads begin.
     */
    public List<DrawingProperty> readEntries(final byte[] data, int currentOffset, final short amount) {
        final List<DrawingProperty> entries = new ArrayList<DrawingProperty>();

        // Iterate over the entries, save the ID and the actual data length
        for (int i = 0; i < amount; i++) {
            final short id = ByteReader.readShort(data, currentOffset);
            final int length = ByteReader.readInt(data, currentOffset + 2);

            // Example: an id of 0x8005 gives type 5 with the 0x8000 flag set.
            final short type = (short) (id & 0x3fff);
            final boolean is16Bit = (id & 0x8000) != 0;
            final boolean isMax = (id & 0x4000) != 0;
            final byte typeSize = TypeCodes.sizeOf(type);

            if (typeSize == 1) {
                entries.add(new ShortEntry(id, length));
            } else if (typeSize == 2) {
                entries.add(new LongEntry(id, length));
            } else if (typeSize == 3) {
                entries.add(new RealEntry(id, length));
            } else {
                // Without the 0x8000 flag the entry is built from the header's length value alone
                // and gets no payload buffer.
                if (!is16Bit) {
                    entries.add(new IntRecord(id, length));
                } else if (length < 0 || length > data.length) {
                    throw new IndexOutOfBoundsException("Entry length " + length + " exceeds data size " + data.length);
                } else if (typeSize == 5) {
                    entries.add(new SizedEntry(id, new byte[length]));
                } else {
                    entries.add(new DataEntry(id, new byte[length]));
                }
            }
            // Each header is exactly six bytes, so the header stride does not depend on the entry
            // kind.
            currentOffset += 6;
        }

        // read the data
        Iterator<DrawingProperty> it = entries.iterator();
        while (it.hasNext()) {
            final DrawingProperty e = it.next();
            // Only data entries consume payload bytes in this pass. All other entries leave the
            // offset unchanged.
            if (e instanceof DataEntry) {
                // A SizedEntry reads its own payload and returns the number of bytes it used.
                // Other data entries get exactly their buffer length copied.
                if( e instanceof SizedEntry ) {
                    currentOffset += ((SizedEntry)e).readData(data, currentOffset);
                } else {
                    final byte[] ds = ((DataEntry)e).getData();
                    System.arraycopy(data, currentOffset, ds, 0, ds.length);
                    currentOffset += ds.length;
                }
            }
        }
        return entries;
    }
}
