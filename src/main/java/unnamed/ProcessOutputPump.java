package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;

/** Reads the output of a started process line by line into the log, so that the process never blocks on it. */
public class ProcessOutputPump extends Thread {
	private static final Logger log = Logger.getLogger(ProcessOutputPump.class);
	private final InputStream in;

	public ProcessOutputPump(InputStream in, String name) {
		super(name);
		this.in = in;
		setDaemon(true);
	}

	@Override
	public void run() {
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in))) {
			for (String line; (line = r.readLine()) != null;) log.debug(getName() + ": " + line);
		} catch (IOException e) {
			log.debug(getName() + ": " + e);
		}
	}
}
