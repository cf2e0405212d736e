package unnamed;

/** Visitor of the entries of a {@link RealMatrix} that replaces each entry. */
public interface DoubleReducer extends ElementTransform {
}
