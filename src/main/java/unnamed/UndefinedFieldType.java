/*
 * Holds only TYPE, the numeric code of this field type.
 */
package unnamed;

/** The UNDEFINED field type: bytes of no given meaning. */
public class UndefinedFieldType {
    public static final int TYPE = 7;
}
