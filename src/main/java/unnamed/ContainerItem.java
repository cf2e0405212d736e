package unnamed;

/** An item that a {@link ChildContainer} holds. */
public interface ContainerItem {
}
