/*
 * getDescription joins the tag with the field type's name, or with type when fieldType is null,
 * giving for example "256 (3)".
 */
package unnamed;

/** A TIFF field as read: its tag, type code, directory, field type and bytes. */
public class TiffField {
    public int tag;
    public int type;
    public int directory;
    public BaseConverter fieldType;
    public byte[] bytes;

    public String getDescription() {
        return tag + " (" + (fieldType == null ? type : fieldType.name) + ")";
    }
}
