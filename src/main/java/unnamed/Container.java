package unnamed;

/** Holder of the content that a {@link ContainerReferenceNode} stands for. */
public interface Container {
}
