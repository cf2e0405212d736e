package unnamed;

/** Owner of {@link SlotBase} entries. */
public interface SlotHolder {
}
