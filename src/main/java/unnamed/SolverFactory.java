/*
 * An eagerly created singleton whose newDefaultSolver builds a new BrentRootSolver2 on every call,
 * so solvers are never shared between callers.
 */
package unnamed;

/** Hands out root solvers. */
public class SolverFactory {
    private static final SolverFactory INSTANCE = new SolverFactory();

    public static SolverFactory getInstance() {
        return INSTANCE;
    }

    /** @return a new solver of the default kind (secant steps with bisection fallback) */
    @SuppressWarnings("deprecation")
    public RootSolver newDefaultSolver() {
        return new BrentRootSolver2();
    }
}
