package unnamed;

/** A TIFF tag that may be written in several field types, and the directory it belongs in. */
public class TagDefinition extends FieldConverter {
    public final BaseConverter[] formats;
    public final DirectoryType directoryType;

    public TagDefinition(String name, int tag, BaseConverter[] formats, int length, DirectoryType directoryType) {
        super(name, tag, formats[0], length);
        this.formats = formats;
        this.directoryType = directoryType;
    }

    public TagDefinition(String name, int tag, BaseConverter format, int length, DirectoryType directoryType) {
        this(name, tag, new BaseConverter[] {format}, length, directoryType);
    }
}
