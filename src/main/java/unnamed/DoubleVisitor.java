package unnamed;

/** Visitor of the entries of a {@link RealMatrix} that leaves them unchanged. */
public interface DoubleVisitor extends ElementVisitor {
}
