package unnamed;

/** Visitor of the entries of a {@link DoubleMatrix2} that replaces each entry. */
public interface DoubleReducer extends ElementTransform {
}
