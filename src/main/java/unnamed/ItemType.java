package unnamed;

/** Kind of an {@link ItemBase}. */
public interface ItemType {
}
