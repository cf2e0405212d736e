package unnamed;

/** Walks the properties of a metadata store. */
public interface Session {
}
