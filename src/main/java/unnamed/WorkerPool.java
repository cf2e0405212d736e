/*
 * Holds the shared queues that worker threads take tasks from: one concurrent deque per slot, a
 * plain array of each slot's current task, and one concurrent queue of pending tasks.
 */
package unnamed;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;

/** Task queues of the slots that {@link FutureWorker} threads work off, one task at a time per slot. */
public class WorkerPool {
    public final Deque<FutureTask<?>>[] slotQueues;
    public final FutureTask<?>[] currentTasks;
    public final ConcurrentLinkedQueue<FutureTask<?>> pendingTasks = new ConcurrentLinkedQueue<FutureTask<?>>();

    @SuppressWarnings("unchecked")
    public WorkerPool(int slots) {
        // Java cannot create an array of a generic type, hence the raw array and the unchecked
        // cast.
        slotQueues = new Deque[slots];
        for (int i = 0; i < slots; i++) {
            slotQueues[i] = new ConcurrentLinkedDeque<FutureTask<?>>();
        }
        // Unlike the queues, currentTasks is a plain array, and its entries stay null until set.
        currentTasks = new FutureTask<?>[slots];
    }
}
