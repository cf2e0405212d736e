package unnamed;

/** Told of each stream read from a compound document. */
public interface StreamListener {
}
