package unnamed;

/** A vector that stores only its non-zero entries. */
public interface SparseVector extends RealVector {
}
