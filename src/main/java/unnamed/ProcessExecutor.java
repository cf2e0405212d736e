/*
 * Runs external commands through ProcessBuilder with error output merged into standard output,
 * drains that output on another thread and waits, for at most the watchdog's millis when a
 * watchdog is set. The instance method returns the exit value. The static variant adds environment
 * entries, a folder and a chosen output handler, and turns any exit value other than 0 into
 * ProcessException. Both force the process to end on a timeout or an interruption.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Starts a command, passes its output to the log and waits for its end or its timeout. */
public class ProcessExecutor {
	private ExecutionTimeout watchdog;
	private File workingDirectory;
	/** Takes the output of a started process; by default into the log. */
	private StreamHandler streamHandler = in -> new ProcessOutputPump(in, "process").start();

	/** Takes the output of a started process so that it never blocks. */
	public interface StreamHandler {
		void take(InputStream output);
	}

	public void setWatchdog(ExecutionTimeout watchdog) { this.watchdog = watchdog; }

	/** Runs the command; answers its exit value (-1 when the timeout ended it). */
	public int execute(CommandLine command) throws IOException {
		// Merging error output into standard output leaves a single pipe, and draining it keeps
		// the child from stalling on a full buffer.
		Process p = new ProcessBuilder(command.toList()).redirectErrorStream(true).start();
		new ProcessOutputPump(p.getInputStream(), command.toList().get(0)).start();
		try {
			if (watchdog == null) return p.waitFor();
			if (p.waitFor(watchdog.millis, TimeUnit.MILLISECONDS)) return p.exitValue();
			p.destroyForcibly();
			return -1;
		} catch (InterruptedException e) {
			p.destroyForcibly();
			// Sets the interrupt flag again, because catching the exception cleared it, so callers
			// still see the interruption.
			Thread.currentThread().interrupt();
			return -1;
		}
	}

	static File workingDirectoryOf(ProcessExecutor e) { return e.workingDirectory; }

	static StreamHandler streamHandlerOf(ProcessExecutor e) { return e.streamHandler; }

	/** Runs the command in the given folder with the given environment added; a non-zero exit value fails. */
	static int execute(ProcessExecutor e, CommandLine command, Map<?, ?> env, File dir, StreamHandler handler) throws ProcessException, IOException {
		ProcessBuilder b = new ProcessBuilder(command.toList()).directory(dir).redirectErrorStream(true);
		// Entries are added to the inherited environment, with keys and values turned into text by
		// String.valueOf; a null map adds nothing.
		if (env != null) env.forEach((k, v) -> b.environment().put(String.valueOf(k), String.valueOf(v)));
		Process p = b.start();
		handler.take(p.getInputStream());
		// exit stays -1 after a timeout or an interruption, so both end in ProcessException, just
		// as a failing command does.
		int exit = -1;
		try {
			if (e.watchdog == null) exit = p.waitFor();
			else if (p.waitFor(e.watchdog.millis, TimeUnit.MILLISECONDS)) exit = p.exitValue();
			else p.destroyForcibly();
		} catch (InterruptedException ex) {
			p.destroyForcibly();
			Thread.currentThread().interrupt();
		}
		if (exit != 0) throw new ProcessException("exit value " + exit, exit, null);
		return exit;
	}
}
