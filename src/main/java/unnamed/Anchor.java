package unnamed;

/** An end point of a {@link LabeledElement}. */
public interface Anchor {
}
