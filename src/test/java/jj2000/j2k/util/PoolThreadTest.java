/*
 * Checks that a one-thread DaemonThreadPool runs jobs, notifies the given lock when a job is done,
 * becomes free for the next job, and reports a job's exception on the next runTarget call.
 */
package jj2000.j2k.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class PoolThreadTest {

    private static void runAndWait(DaemonThreadPool pool, Runnable job) throws Exception {
        Object lock = new Object();
        long t0 = System.nanoTime();
        // Holding lock before runTarget means a notify from the pool thread, which needs the same
        // monitor, cannot happen before wait releases it.
        synchronized (lock) {
            pool.runTarget(job, lock, false);
            lock.wait(5000);
        }
        // wait gives up after 5 s, so returning in under 4 s shows that a notify woke it.
        assertTrue(System.nanoTime() - t0 < 4_000_000_000L, "lock not notified");
    }

    @Test
    void jobNotifiesLockThreadGoesIdleAndErrorIsThrownOnNextRun() throws Exception {
        DaemonThreadPool pool = new DaemonThreadPool(1, Thread.NORM_PRIORITY, "p");
        AtomicInteger runs = new AtomicInteger();
        runAndWait(pool, runs::incrementAndGet);
        runAndWait(pool, runs::incrementAndGet); // the one thread is idle again
        assertEquals(2, runs.get());
        runAndWait(pool, () -> { throw new IllegalStateException(); });
        // This call throws, so its job never runs: runs stays 2, and the following run makes it 3.
        assertThrows(IllegalStateException.class, () -> pool.runTarget(runs::incrementAndGet, null, false));
        runAndWait(pool, runs::incrementAndGet); // the error is thrown once
        assertEquals(3, runs.get());
    }
}
