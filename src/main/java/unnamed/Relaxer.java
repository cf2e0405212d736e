/*
 * Interface for mesh smoothing: smooth runs the given number of passes over a model.
 */
package unnamed;

/** Filter that moves the selected vertices of a mesh. */
public interface Relaxer {
    void smooth(Model model, int passes);
}
