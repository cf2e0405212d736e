package unnamed;

/** Holder of the content that a {@link ContainerNode2} stands for. */
public interface Container {
}
