package unnamed;

/** The matrix a decomposition was taken from. */
public interface MatrixSource {
}
