/*
 * Palette record of RGB entries addressed by color index, where index 8 maps to the first list
 * entry. It is built either from a DataReader, which supplies a count followed by that many
 * entries, or from a built-in table of 56 colors. writeTo emits the same count-then-entries
 * layout, so getSize must stay in step with what ColorEntry writes. setColor edits entries in
 * place and getEntryBytes reads them back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ColorPalette
extends RecordBase {
    public ColorPalette(DataReader dataReader) {
        // The count comes first in the stream and sizes the list, and the entries follow in index
        // order.
        int size = dataReader.readShort();
        this.entries = new ArrayList<ColorEntry>(size);
        int index = 0;
        while (index < size) {
            this.entries.add(new ColorEntry(dataReader));
            ++index;
        }
    }

    public byte[] getEntryBytes(int colorIndex) {
        // Example: color index 10 gives position 2, the third entry. Indexes below 8 or past the
        // end of the list return null instead of throwing.
        int position = colorIndex - 8;
        return position >= 0 && position < this.entries.size() ? ((ColorEntry)this.entries.get(position)).toBytes() : null;
    }

    @Override
    public void writeTo(DataWriter dataWriter) {
        // Writes the current list length, which can exceed the count that was read if setColor
        // padded the list.
        dataWriter.writeShort(this.entries.size());
        int index = 0;
        while (index < this.entries.size()) {
            ColorEntry colorEntry = this.entries.get(index);
            colorEntry.writeTo(dataWriter);
            ++index;
        }
    }

    private static ColorEntry newColor(int red, int green, int blue) {
        return new ColorEntry(red, green, blue);
    }

    @Override
    public short getTypeCode() {
        // Same value as PALETTE_TYPE.
        return 146;
    }

    @Override
    public int getSize() {
        // Two bytes for the count plus four per entry, so the default 56 colors give 226 bytes.
        return 2 + this.entries.size() * 4;
    }

    @Override
    public String toString() {
        // Lists the entry count, then each entry's text between markers that carry its position,
        // all wrapped in opening and closing labels.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(DocumentContext.text(""));
        stringBuffer.append(ProjectTree.text("")).append(this.entries.size()).append('\n');
        int index = 0;
        while (index < this.entries.size()) {
            ColorEntry colorEntry = this.entries.get(index);
            stringBuffer.append(DocumentContext.text("")).append(index).append('\n');
            stringBuffer.append(colorEntry.toString());
            stringBuffer.append(ProjectTree.text("")).append(index).append('\n');
            ++index;
        }
        stringBuffer.append(DocumentContext.text(""));
        return stringBuffer.toString();
    }

    private static ColorEntry[] defaultPalette() {
        // Fifty-six entries, one for each color index from 8 to 63, and the list order decides
        // which index each color gets.
        return new ColorEntry[]{ColorPalette.newColor(0, 0, 0), ColorPalette.newColor(255, 255, 255), ColorPalette.newColor(255, 0, 0), ColorPalette.newColor(0, 255, 0), ColorPalette.newColor(0, 0, 255), ColorPalette.newColor(255, 255, 0), ColorPalette.newColor(255, 0, 255), ColorPalette.newColor(0, 255, 255), ColorPalette.newColor(128, 0, 0), ColorPalette.newColor(0, 128, 0), ColorPalette.newColor(0, 0, 128), ColorPalette.newColor(128, 128, 0), ColorPalette.newColor(128, 0, 128), ColorPalette.newColor(0, 128, 128), ColorPalette.newColor(192, 192, 192), ColorPalette.newColor(128, 128, 128), ColorPalette.newColor(153, 153, 255), ColorPalette.newColor(153, 51, 102), ColorPalette.newColor(255, 255, 204), ColorPalette.newColor(204, 255, 255), ColorPalette.newColor(102, 0, 102), ColorPalette.newColor(255, 128, 128), ColorPalette.newColor(0, 102, 204), ColorPalette.newColor(204, 204, 255), ColorPalette.newColor(0, 0, 128), ColorPalette.newColor(255, 0, 255), ColorPalette.newColor(255, 255, 0), ColorPalette.newColor(0, 255, 255), ColorPalette.newColor(128, 0, 128), ColorPalette.newColor(128, 0, 0), ColorPalette.newColor(0, 128, 128), ColorPalette.newColor(0, 0, 255), ColorPalette.newColor(0, 204, 255), ColorPalette.newColor(204, 255, 255), ColorPalette.newColor(204, 255, 204), ColorPalette.newColor(255, 255, 153), ColorPalette.newColor(153, 204, 255), ColorPalette.newColor(255, 153, 204), ColorPalette.newColor(204, 153, 255), ColorPalette.newColor(255, 204, 153), ColorPalette.newColor(51, 102, 255), ColorPalette.newColor(51, 204, 204), ColorPalette.newColor(153, 204, 0), ColorPalette.newColor(255, 204, 0), ColorPalette.newColor(255, 153, 0), ColorPalette.newColor(255, 102, 0), ColorPalette.newColor(102, 102, 153), ColorPalette.newColor(150, 150, 150), ColorPalette.newColor(0, 51, 102), ColorPalette.newColor(51, 153, 102), ColorPalette.newColor(0, 51, 0), ColorPalette.newColor(51, 51, 0), ColorPalette.newColor(153, 51, 0), ColorPalette.newColor(153, 51, 102), ColorPalette.newColor(51, 51, 153), ColorPalette.newColor(51, 51, 51)};
    }

    public ColorPalette() {
        ColorEntry[] colorEntryArray = ColorPalette.defaultPalette();
        this.entries = new ArrayList<ColorEntry>(colorEntryArray.length);
        int index = 0;
        while (index < colorEntryArray.length) {
            this.entries.add(colorEntryArray[index]);
            ++index;
        }
    }

    public void setColor(short colorIndex, byte red, byte green, byte blue) {
        int position = colorIndex - 8;
        // Only positions 0 to 55, that is color indexes 8 to 63, are accepted, and any other index
        // is ignored without error.
        if (position >= 0 && position < 56) {
            // A list read short from a stream is padded with black entries so that the target
            // position exists before set.
            while (this.entries.size() <= position) {
                this.entries.add(new ColorEntry(0, 0, 0));
            }
            ColorEntry colorEntry = new ColorEntry(red, green, blue);
            this.entries.set(position, colorEntry);
        }
    }

    /**
     * Position i holds color index i + 8, and both writeTo and getSize depend on its order and
     * length.
     */
    private final List<ColorEntry> entries;
    public static final short BASE_INDEX = 8;
    public static final short PALETTE_TYPE = 146;
    public static final byte MAX_ENTRIES = 56;
}
