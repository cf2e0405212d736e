/*
 * Worker thread bound to one slot of a WorkerPool. It takes tasks from that slot's queue one at a
 * time, passes each to TaskQueue.getInstance().execute, and waits up to 60 seconds for it before
 * taking the next. The task being waited on is kept in currentTasks[slot].
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureWorker extends Thread {

	@Override
    public void run() {
        // running is final: if it is false, the loop exits once the slot queue drains; if it is
        // true, the loop ends only through the break below.
        while (!queues.slotQueues[slot].isEmpty() || running) {
            if (!queues.slotQueues[slot].isEmpty()) {
                queues.currentTasks[slot] = queues.slotQueues[slot].pollFirst();
                // pollFirst can still yield null if the queue changed after the isEmpty check.
                if (queues.currentTasks[slot] == null) {
                    continue;
                }
                TaskQueue.getInstance().execute(queues.currentTasks[slot]);
                try {
                    // A timeout, a failure, an interrupt or a cancellation all lead to
                    // cancel(false), which does not interrupt a running task.
                    if (queues.currentTasks[slot] != null) queues.currentTasks[slot].get(60L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    if (queues.currentTasks[slot] != null) queues.currentTasks[slot].cancel(false);
                } catch (ExecutionException e) {
                    if (queues.currentTasks[slot] != null) queues.currentTasks[slot].cancel(false);
                } catch (TimeoutException e) {
                    if (queues.currentTasks[slot] != null) queues.currentTasks[slot].cancel(false);
                } catch (CancellationException e) {
                    if (queues.currentTasks[slot] != null) queues.currentTasks[slot].cancel(false);
                }
            } else {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt while idle ends the loop only when the pool still has pending
                    // tasks.
                    if (queues.pendingTasks.isEmpty()) continue;
                    break;
                }
            }
        }

    }

    public FutureWorker(WorkerPool executor, int slot, boolean running) {
        super();
        queues = executor;
        this.slot = slot;
        this.running = running;
    }

    public final WorkerPool queues;

    public final int slot;

    public final boolean running;
}
