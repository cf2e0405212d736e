/*
 * Checks how the export step builds the encoder command line, and how a process watchdog stops a
 * long run. The encoder is replaced by a shell script that records its arguments and exits with 3.
 * The return value of ProcessRunner.runWithTimeout and the recorded file together show which
 * command was built. The os.name property is switched only for that call and restored afterwards.
 * The timeout test runs sleep under a 300 ms watchdog.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainFrame;
import solvazo.SolvaZoMain;
import unnamed.CommandLine;
import unnamed.ExecutionTimeout;
import unnamed.ProcessExecutor;

class ExportProcessTest {
	@TempDir
	Path tmp;

	/** Runs the encoder command through a script that writes its arguments, one a line; answers them. */
	private List<String> encoderArgs(boolean motion, int width) throws Exception {
		File args = tmp.resolve("args.txt").toFile(), script = tmp.resolve("encoder.sh").toFile();
		// The script writes each argument on a line of its own and then exits with 3, so the
		// assert below also proves the runner hands back the process exit code.
		Files.writeString(script.toPath(), "#!/bin/sh\nfor a in \"$@\"; do echo \"$a\"; done > '" + args + "'\nexit 3\n");
		script.setExecutable(true);
		SolvaZoMain.encoderPath = script.getPath();
		MainFrame.setStatus("", "", 0, 0); // the window classes are set up under the real system name
		String os = System.getProperty("os.name");
		System.setProperty("os.name", "Windows 10"); // the encoder started directly
		try {
			assertEquals(3, ProcessRunner.runWithTimeout(tmp.resolve("out.mp4").toFile(), tmp.resolve("frames.txt").toFile(), true, motion, width, false));
		} finally {
			System.setProperty("os.name", os);
		}
		return Files.readAllLines(args.toPath());
	}

	@Test
	void encoderCommandLine() throws Exception {
		List<String> wide = encoderArgs(true, 1024);
		assertTrue(wide.contains("1024"));
		// The output goes in as its bare file name, second from the end of the command.
		assertEquals("out.mp4", wide.get(wide.size() - 2));
		// the motion width is passed only when above 640, and only for motion files
		assertEquals(wide.size() - 2, encoderArgs(true, 640).size());
		// Each smaller case is exactly two lines shorter, so the width goes in as an option name
		// followed by its value.
		assertEquals(wide.size() - 2, encoderArgs(false, 1024).size());
	}

	@Test
	void timeoutEndsTheProcess() throws Exception {
		ProcessExecutor executor = new ProcessExecutor();
		executor.setWatchdog(new ExecutionTimeout(300));
		CommandLine sleep = new CommandLine("sleep");
		sleep.addArgument("20");
		long t = System.currentTimeMillis();
		assertEquals(-1, executor.execute(sleep));
		// Getting -1 well inside 5 s, against a 20 s sleep, shows the watchdog ended the process
		// rather than waiting for it.
		assertTrue(System.currentTimeMillis() - t < 5000);
	}
}
