package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Starts a command, passes its output to the log and waits for its end or its timeout. */
public class ProcessExecutor {
	private ExecutionTimeout watchdog;

	public void setWatchdog(ExecutionTimeout watchdog) { this.watchdog = watchdog; }

	/** Runs the command; answers its exit value (-1 when the timeout ended it). */
	public int execute(CommandLine command) throws IOException {
		Process p = new ProcessBuilder(command.toList()).redirectErrorStream(true).start();
		new ProcessOutputPump(p.getInputStream(), command.toList().get(0)).start();
		try {
			if (watchdog == null) return p.waitFor();
			if (p.waitFor(watchdog.millis, TimeUnit.MILLISECONDS)) return p.exitValue();
			p.destroyForcibly();
			return -1;
		} catch (InterruptedException e) {
			p.destroyForcibly();
			Thread.currentThread().interrupt();
			return -1;
		}
	}
}
