package unnamed;

/** Clips 2D polygons (implemented by {@link RectClipper}). */
public interface ButtonPainter {
}
