package unnamed;

/** Value at a fixed offset of a byte array. */
public interface ByteField {
}
