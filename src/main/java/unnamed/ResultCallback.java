/*
 * Callback with one method for a normal exit code and one for failure.
 */
package unnamed;

/** Hears how a command run by a {@link ComputeTask} ended. */
public interface ResultCallback {
    void onComplete(int exitValue);

    void onFailure(ProcessException e);
}
