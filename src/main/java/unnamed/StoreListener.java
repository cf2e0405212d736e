package unnamed;

/** Told of the changes to a metadata store. */
public interface StoreListener {
}
