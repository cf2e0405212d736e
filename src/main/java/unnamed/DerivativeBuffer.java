package unnamed;

/** A dense real matrix built from a two-dimensional array (as the multistep integrators keep their derivatives in). */
@SuppressWarnings("deprecation")
public class DerivativeBuffer extends DenseMatrix {
    private static final long serialVersionUID = 1L;

    /** @param copy whether to copy {@code data} or use it as it is */
    public DerivativeBuffer(double[][] data, boolean copy) {
        super(data, copy);
    }
}
