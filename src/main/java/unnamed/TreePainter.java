package unnamed;

/** Marks a ray-tracing helper, such as {@link RayIntersector}. */
public interface TreePainter {
}
