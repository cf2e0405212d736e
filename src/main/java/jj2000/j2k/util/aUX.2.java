package jj2000.j2k.util;

import unnamed.Metrics;
import unnamed.PoolText;

/** 
 * This class implements the threads belonging to the thread pool. 
 * */                                   
class aUX extends Thread {

    /** The Runnable needed for execution */
    private Runnable i;

    /** The notification lock or null to not notify */
    private Object b;

    /** If to notify all on completion with the lock */
    private boolean m;

    /** The Con this Thread belongs to */
    private final Con I;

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
    public aUX(Con pool, int group, String name) {
        super(name);
        I = pool;
        setDaemon(true); // Set it as daemon
        setPriority(Con.b(pool));
    }

    /**
     * Assign work to this thread and signal it to begin. This method
     * should be called only by the Con class to which this thread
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
    synchronized void b(Runnable task,Object lock,boolean notifyAll) {
        this.i = task;
        this.b = lock;
        this.m = notifyAll;
        this.notify(); // Wake up the run() method, for execution
    }

    /** The general thread's run method. */
    public void run() {
        Con.b(I,this);// Notify Con

        synchronized(this) {
            while(true) {
                while(i == null) {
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
                    i.run();
                } catch (ThreadDeath td) {
                    // kill the Thread
                    nul.b_3().printmsg
                        (2,PoolText.decode
                         (""));
                    throw td; // send it off
                } catch (Error er) {
                    Con.b(I,er);
                } catch (RuntimeException re) {
                    Con.b(I,re);
                } catch (Throwable t) {
                    Con.b(I,new RuntimeException
                                    (Metrics.decode("")+
                                     Con.b_3(I)+
                                     ""));
                }
                // Notify pool that we are available again and then waiting
                Con.b(I,this);
                i=null;
                if(b!=null) {
                    synchronized(b) {
                        if(m) {
                            b.notifyAll();
                        } else {
                            b.notify();
                        }
                    }
                }
            } // end of while(true)
        } // end of synchronized(this)
    }

}
