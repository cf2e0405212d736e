/*
 * Hands Runnable jobs to a fixed set of daemon PoolThreads. Each thread pushes itself onto
 * idleThreads when it starts and again after every job; runTarget waits until one is idle, pops it
 * and gives it the job. The constructor can therefore return before any thread is available. The
 * package-private static helpers are how PoolThread reaches the pool's private state. A job's
 * failure is stored in targetError and thrown by a later runTarget call, not by the call that
 * started the job.
 */
package jj2000.j2k.util;

import java.util.ArrayDeque;

/**
 * A pool of daemon threads that run Runnable targets. A finished target
 * notifies its lock; an Error or RuntimeException it throws is thrown again
 * by the next call to run a target.
 */
public class DaemonThreadPool {

    /** The idle threads */
    private final ArrayDeque<PoolThread> idleThreads = new ArrayDeque<>();

    /** The priority of the threads */
    private final int priority;

    /** The name of the pool */
    private final String name;

    /** The Error or RuntimeException thrown by a target, or null */
    private volatile Throwable targetError;

    /**
     * Creates the pool and starts its threads.
     *
     * @param size The number of threads.
     *
     * @param priority The priority of the threads.
     *
     * @param name The name of the pool, also the prefix of the thread names.
     * */
    public DaemonThreadPool(int size, int priority, String name) {
        this.priority = priority;
        this.name = name;
        // The threads are started but not kept; the pool learns of a thread only when it pushes
        // itself onto idleThreads, and with a size of 0 or less no thread ever does, so runTarget
        // waits forever.
        for (int n = 0; n < size; n++)
            new PoolThread(this, n, name + n).start();
    }

    /**
     * Runs the target on an idle thread, waiting for one if none is idle.
     *
     * @param target The Runnable to run.
     *
     * @param lock The object to notify when the target is done, or null.
     *
     * @param notifyAll If set then lock.notifyAll() is called rather than
     * lock.notify().
     * */
    public void runTarget(Runnable target, Object lock, boolean notifyAll)
        throws InterruptedException {
        // An earlier job's failure is reported before any new job is taken: the field is cleared
        // so the failure is thrown only once, and this call's target is then not run.
        Throwable e = targetError;
        if (e != null) {
            targetError = null;
            if (e instanceof Error) throw (Error) e;
            throw (RuntimeException) e;
        }
        PoolThread t;
        synchronized (idleThreads) {
            while (idleThreads.isEmpty()) idleThreads.wait();
            t = idleThreads.pop();
        }
        // setJob is called after the idleThreads lock is released, so handing over the job holds
        // only the thread's own monitor.
        t.setJob(target, lock, notifyAll);
    }

    /** Returns the priority of the threads of the pool. */
    static int getPriority(DaemonThreadPool pool) {
        return pool.priority;
    }

    /** Puts the thread back into the idle list of the pool. */
    static void putInIdleList(DaemonThreadPool pool, PoolThread t) {
        synchronized (pool.idleThreads) {
            pool.idleThreads.push(t);
            // One thread was added, so waking a single waiting runTarget caller is enough.
            pool.idleThreads.notify();
        }
    }

    /** Keeps the Error or RuntimeException thrown by a target. */
    static void setTargetError(DaemonThreadPool pool, Throwable e) {
        // A later failure overwrites an earlier one that has not yet been thrown, so only the last
        // one is reported.
        pool.targetError = e;
    }

    /** Returns the name of the pool. */
    static String getName(DaemonThreadPool pool) {
        return pool.name;
    }
}
