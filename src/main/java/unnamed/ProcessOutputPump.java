/*
 * Runs a StreamLogger on a thread with the given name; as a daemon, that thread never keeps the
 * JVM running, and callers must call start.
 */
package unnamed;

import java.io.InputStream;

/** Reads the output of a started process (see StreamLogger) in its own thread, so that the process never blocks on it. */
public class ProcessOutputPump extends Thread {
	public ProcessOutputPump(InputStream in, String name) {
		super(new StreamLogger(in, name), name);
		setDaemon(true);
	}
}
