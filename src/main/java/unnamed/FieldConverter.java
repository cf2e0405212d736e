/*
 * Immutable description of one TIFF tag: its name and number with a field type converter and the
 * expected value count.
 */
package unnamed;

/** A TIFF tag: its name, number, field type and value count (-1 where any count is allowed). */
public class FieldConverter {
    public final String name;
    public final int tag;
    public final BaseConverter type;
    public final int length;

    public FieldConverter(String name, int tag, BaseConverter type, int length) {
        this.name = name;
        this.tag = tag;
        this.type = type;
        this.length = length;
    }
}
