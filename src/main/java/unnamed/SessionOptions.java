package unnamed;

/** Options of a walk over a metadata store. */
public class SessionOptions {
}
