/*
 * Declares the one score accessor that candidates are compared by.
 */
package unnamed;

/** A candidate solution of a genetic algorithm, ranked by its score. */
public interface Individual {
    double getScore();
}
