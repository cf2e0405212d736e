package unnamed;

/** Visitor of the entries of a {@link DoubleMatrix2} that leaves them unchanged. */
public interface DoubleVisitor extends ElementVisitor {
}
