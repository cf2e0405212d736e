package unnamed;

/** The BYTE field type. */
public class ByteFieldType {
    public static final int TYPE = 1;
}
