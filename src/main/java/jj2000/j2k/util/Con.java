package jj2000.j2k.util;

import java.util.ArrayDeque;

/**
 * A pool of daemon threads that run Runnable targets. A finished target
 * notifies its lock; an Error or RuntimeException it throws is thrown again
 * by the next call to run a target.
 */
public class Con {

    /** The idle threads */
    private final ArrayDeque<aUX> i = new ArrayDeque<>();

    /** The priority of the threads */
    private final int I;

    /** The name of the pool */
    private final String b;

    /** The Error or RuntimeException thrown by a target, or null */
    private volatile Throwable m;

    /**
     * Creates the pool and starts its threads.
     *
     * @param size The number of threads.
     *
     * @param priority The priority of the threads.
     *
     * @param name The name of the pool, also the prefix of the thread names.
     * */
    public Con(int size, int priority, String name) {
        I = priority;
        b = name;
        for (int n = 0; n < size; n++)
            new aUX(this, n, name + n).start();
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
    public void b(Runnable target, Object lock, boolean notifyAll)
        throws InterruptedException {
        Throwable e = m;
        if (e != null) {
            m = null;
            if (e instanceof Error) throw (Error) e;
            throw (RuntimeException) e;
        }
        aUX t;
        synchronized (i) {
            while (i.isEmpty()) i.wait();
            t = i.pop();
        }
        t.b(target, lock, notifyAll);
    }

    /** Returns the priority of the threads of the pool. */
    static int b(Con pool) {
        return pool.I;
    }

    /** Puts the thread back into the idle list of the pool. */
    static void b(Con pool, aUX t) {
        synchronized (pool.i) {
            pool.i.push(t);
            pool.i.notify();
        }
    }

    /** Keeps the Error or RuntimeException thrown by a target. */
    static void b(Con pool, Throwable e) {
        pool.m = e;
    }

    /** Returns the name of the pool. */
    static String b_3(Con pool) {
        return pool.b;
    }
}
