package unnamed;

/** What a directory node is read after. */
public interface ImageNodeContext {
}
