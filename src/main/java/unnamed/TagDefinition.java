/*
 * The first format goes to the superclass as the main one, and the whole array is kept in formats.
 */
package unnamed;

/** A TIFF tag that may be written in several field types (the directory it belongs in is not kept). */
public class TagDefinition extends FieldConverter {
    public final BaseConverter[] formats;

    public TagDefinition(String name, int tag, BaseConverter[] formats, int length, DirectoryType directoryType) {
        // An empty formats array throws ArrayIndexOutOfBoundsException at this line.
        super(name, tag, formats[0], length);
        this.formats = formats;
    }

    public TagDefinition(String name, int tag, BaseConverter format, int length, DirectoryType directoryType) {
        // Wraps the single format in a one-element array and delegates to the array constructor.
        this(name, tag, new BaseConverter[] {format}, length, directoryType);
    }
}
