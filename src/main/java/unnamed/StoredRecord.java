package unnamed;

/** One property of a metadata store: its value and options. */
public interface StoredRecord {
}
