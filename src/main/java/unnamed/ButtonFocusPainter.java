package unnamed;

/** Marks a solid 3D shape, such as {@link BoundingBox} or the cylinders of {@link ShadowFilter}. */
public interface ButtonFocusPainter {
}
