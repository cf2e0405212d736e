/*
 * Built with final fields and run later by whatever executes the Runnable. run logs "name number:
 * line" at info level and then shows the source name and the line through MainFrame.setStatus.
 */
package unnamed;

import solvazo.MainFrame;

/** Shows a marked output line of a started program (read by StreamLogger) in the status line and the log. */
public class LineTask implements Runnable {
	final StreamLogger source;
	final String line;
	final int lineNumber;

	public LineTask(StreamLogger source, String line, int lineNumber) {
		this.source = source;
		this.line = line;
		this.lineNumber = lineNumber;
	}

	@Override
	public void run() {
		MainFrame.log.info(source.name + " " + lineNumber + ": " + line);
		MainFrame.setStatus(source.name, line, 0, 0);
	}
}
