package unnamed;

/** Decides whether an iterative optimization has converged. */
public interface ConvergenceTest {
    /** @return whether the step from {@code previous} to {@code current} shows convergence */
    boolean accepts(int iteration, SimplexPoint previous, SimplexPoint current);
}
