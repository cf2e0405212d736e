/*
 * Runs jobs for DaemonThreadPool on one daemon thread. Inside its loop the thread holds its own
 * monitor and releases it only in wait(), so setJob can store a job only while the thread is
 * waiting or before it enters the loop. After each job it records any failure in the pool, returns
 * itself to the idle list, clears the target and notifies the caller's lock. The fields target,
 * lock and doNotifyAll are written by setJob and read by run under this same monitor.
 */
package jj2000.j2k.util;

import unnamed.Metrics;
import unnamed.PoolText;

/** 
 * This class implements the threads belonging to the thread pool. 
 * */                                   
class PoolThread extends Thread {

    /** The Runnable needed for execution */
    private Runnable target;

    /** The notification lock or null to not notify */
    private Object lock;

    /** If to notify all on completion with the lock */
    private boolean doNotifyAll;

    /** The pool this Thread belongs to */
    private final DaemonThreadPool pool;

    /** 
     * Instantiate a new thread belonging to the specified thread pool. The 
     * name of the thread is set to 'name'.
     *
     * @param pool The thread pool this thread belongs to.
     *
     * @param group Not used.
     *
     * @param name The thread name. 
     * */
    public PoolThread(DaemonThreadPool pool, int group, String name) {
        // The group argument is ignored; only the name and the pool are used.
        super(name);
        this.pool = pool;
        // Daemon status has to be set before start(), and these threads do not keep the JVM
        // running.
        setDaemon(true); // Set it as daemon
        setPriority(DaemonThreadPool.getPriority(pool));
    }

    /**
     * Assign work to this thread and signal it to begin. This method
     * should be called only by the pool to which this thread
     * belongs.
     *
     * @param task The Runnable target to be run.
     *
     * @param lock The object to notify that a task is completed by
     * calling lock.notify().
     *
     * @param notifyAll If set then lock.notifyAll() is called rather
     * than lock.notify() after completing a task.
     * */
    synchronized void setJob(Runnable task,Object lock,boolean notifyAll) {
        this.target = task;
        this.lock = lock;
        this.doNotifyAll = notifyAll;
        // When the loop is waiting, notify wakes it to find the non-null target. If this runs
        // before run() enters its synchronized block, the notify is lost, but the target check
        // there still picks up the job.
        this.notify(); // Wake up the run() method, for execution
    }

    /** The general thread's run method. */
    public void run() {
        // The thread is listed as idle before it takes its monitor, so the pool may assign a job
        // at once; the target check below catches that job.
        DaemonThreadPool.putInIdleList(pool,this);// Notify the pool

        synchronized(this) {
            while(true) {
                while(target == null) {
                    try {
                        // Wait until a job is assigned
                        this.wait();
                    } catch(InterruptedException e) {
                        // woken up, ignore
                    }
                }
                // have target to run
                try {
                    // Run it
                    target.run();
                } catch (ThreadDeath td) {
                    // kill the Thread
                    FacilityManager.getMsgLogger().printmsg
                        (2,PoolText.decode
                         (""));
                    // Rethrowing ends run() without returning the thread to the idle list, so the
                    // pool is left with one thread fewer.
                    throw td; // send it off
                } catch (Error er) {
                    // Error and RuntimeException are stored as they are, matching the two casts
                    // the pool uses when it rethrows.
                    DaemonThreadPool.setTargetError(pool,er);
                } catch (RuntimeException re) {
                    DaemonThreadPool.setTargetError(pool,re);
                } catch (Throwable t) {
                    // Any other Throwable is wrapped in a RuntimeException, with the pool name in
                    // its message, because runTarget can only rethrow an Error or a
                    // RuntimeException.
                    DaemonThreadPool.setTargetError(pool,new RuntimeException
                                    (Metrics.decode("")+
                                     DaemonThreadPool.getName(pool)+
                                     ""));
                }
                // Notify pool that we are available again and then waiting
                DaemonThreadPool.putInIdleList(pool,this);
                target=null;
                // A null lock skips notification. The caller's lock is taken while this thread's
                // monitor is still held.
                if(lock!=null) {
                    synchronized(lock) {
                        if(doNotifyAll) {
                            lock.notifyAll();
                        } else {
                            lock.notify();
                        }
                    }
                }
            } // end of while(true)
        } // end of synchronized(this)
    }

}
