package unnamed;

/** An item of a decoding tree: a node's child. */
public interface TreeItem {
}
