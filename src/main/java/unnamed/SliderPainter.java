package unnamed;

/** Marks a parametric surface r(u, v), such as {@link ColorMapper}. */
public interface SliderPainter {
}
