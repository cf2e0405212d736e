/*
 * Runnable that runs one CommandLine through ProcessExecutor, using the worker's working directory
 * and stream handler. It hands the int that execute returns to the callback's onComplete, or
 * reports the failure to onFailure.
 */
package unnamed;

import java.util.Map;

public class ComputeTask implements Runnable {

    public final Map params;
    public final CommandLine request;
    public final ResultCallback callback;
    public final ProcessExecutor worker;

    @Override
    public void run() {
        // Placeholder id that goes into the wrapped exception when execute throws before returning
        // a value.
        int id = 0xDEADBEEF;
        try {
            id = ProcessExecutor.execute(worker, request, this.params, ProcessExecutor.workingDirectoryOf(worker), ProcessExecutor.streamHandlerOf(worker));

            callback.onComplete(id);
        } catch (ProcessException ex) {
            callback.onFailure(ex);
        } catch (Exception ex) {
            // Other exceptions are wrapped here, so onFailure is always given a ProcessException
            // in both catch branches.
            callback.onFailure(new ProcessException(ExecMessages.decode(""), id, ex));
        }
    }

    public ComputeTask(ProcessExecutor worker, CommandLine request, Map params, ResultCallback callback) {
        this.worker = worker;
        this.request = request;
        this.params = params;
        this.callback = callback;
    }
}
