/*
 * Runs an external encoder on a frame list and reports whether it produced its output file.
 * encodeVideo puts the output file in the frame list's directory and hands off to runEncoder.
 * runEncoder builds the argument list and starts the process with its error stream merged into its
 * output. It passes that output to a ProcessOutputPump and then polls for the output file.
 * runEncoderDefault fixes the option flags. runWithTimeout builds a similar command as a
 * CommandLine and returns the exit value from a ProcessExecutor guarded by a 30 second
 * ExecutionTimeout.
 */
package solvazo.photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import solvazo.SolvaZoApp;
import solvazo.SolvaZoMain;

import unnamed.CommandLine;
import unnamed.ExecutionTimeout;
import unnamed.FieldLabels;
import unnamed.FileNames;
import unnamed.ProcessExecutor;
import unnamed.ProcessOutputPump;

public class ProcessRunner {

    /**
     * Runs the encoder with an output file placed next to the given file.
     */
    public static int encodeVideo(File frameList, boolean pack_ft,
            boolean limitSize, int maxWidth) throws IOException {
        String name = FileNames.getBaseName(frameList);
        // frameList must have a parent directory, otherwise getParentFile returns null and this
        // line throws.
        String outName = frameList.getParentFile().getPath()
                + File.separator + name + "";
        File outputFile = new File(outName);
        // pack_ft becomes progressivizeFile and limitSize becomes encodeMotionFile; backupBasedir
        // is always false here.
        return runEncoder(outputFile, frameList, pack_ft, limitSize, maxWidth, false);
    }

    /**
     * Starts the external process and waits until the output file appears,
     * the timeout passes or the thread is interrupted.
     * 
     * @return 0 if the output file appeared, otherwise 1
     */
    public static int runEncoder(File outputFile, File frameList,
            boolean progressivizeFile, boolean encodeMotionFile,
            int maxWidth, boolean backupBasedir) throws IOException {
        // Starting at 1 means a Throwable caught below leaves the failure result.
        int retval = 1;
        ProcessBuilder builder = null;

        try {
            ArrayList<String> cmd = new ArrayList<String>();

            // A direct launch ends its prefix with the executable path, while the other branch
            // adds one more argument after that path.
            if (SolvaZoMain.isDirectLaunch()) {
                cmd.add(SolvaZoApp.decode(""));
                cmd.add(FieldLabels.decode(""));
                cmd
                        .add(SolvaZoApp
                                .decode(""));
                cmd.add(FieldLabels.decode(""));
                cmd.add(SolvaZoApp.decode(""));
                cmd.add(SolvaZoMain.getExecutablePath());
            } else {
                cmd.add(FieldLabels.decode(""));
                cmd.add(SolvaZoApp.decode(""));
                cmd
                        .add(FieldLabels.decode(""));
                cmd.add(SolvaZoApp.decode(""));
                cmd.add(FieldLabels.decode(""));
                cmd.add(SolvaZoMain.getExecutablePath());
                cmd.add(SolvaZoApp.decode(""));
            }
            cmd.add(FieldLabels.decode(""));
            cmd.add(SolvaZoApp.decode(""));

            if (progressivizeFile) {
                cmd.add(FieldLabels.decode(""));
            }

            // The width pair is added only when both conditions hold: maxWidth 1024 adds "1024",
            // while 640 adds nothing.
            if (encodeMotionFile && maxWidth > 640) {
                cmd.add(SolvaZoApp.decode(""));
                cmd.add(maxWidth + "");
            }
            if (backupBasedir) {
                cmd.add(FieldLabels.decode(""));
            } else {
                cmd.add(SolvaZoApp.decode(""));
            }
            cmd.add(FieldLabels.decode(""));
            cmd.add(SolvaZoApp.decode(""));
            // The output directory and file name are passed separately, and the frame list path
            // always comes last.
            cmd.add(outputFile.getParentFile().getPath());
            cmd.add(FieldLabels.decode(""));
            cmd.add(outputFile.getName());
            cmd.add(frameList.getPath());

            builder = new ProcessBuilder(cmd);
            // With both streams merged, the single pump drains everything the process writes, so
            // the child does not block on a full error pipe.
            builder = builder.redirectErrorStream(true);

            Process p = builder.start();

            ProcessOutputPump pump = new ProcessOutputPump(p
                    .getInputStream(), "" + frameList.getPath());
            pump.start();

            // The loop makes timeoutMs / sleepMs checks: a 60 second setting gives 60000 / 200 =
            // 300 checks. A setting under 200 ms gives zero checks and returns 1.
            int timeoutMs = 1000 * SolvaZoMain.processTimeoutSeconds;

            int sleepMs = 200; // sleep 0.2 seconds

            int i = 0;
            retval = 1;
            try {

                // poll for the output file until the timeout passes
                while (i < timeoutMs / sleepMs) {

                    // Thread.interrupted also clears the flag; breaking here leaves retval at 1,
                    // so the process is destroyed below.
                    if (Thread.interrupted()) {
                        break;
                    }

                    // the output file appearing counts as success
                    if (outputFile.exists()) {
                        retval = 0;
                        break;
                    }

                    Thread.sleep(sleepMs); // sleep ms
                    ++i;
                }

                // A process that wrote its file is not destroyed or awaited; the method only
                // pauses 500 ms before returning 0.
                if (retval == 1) {
					SolvaZoMain.logger.debug(SolvaZoApp.decode(""));
					p.destroy();
				} else {
					// brief pause after the output file appears
					Thread.sleep(500);
				}
            } catch (InterruptedException e) { // interrupted while waiting
                // An interrupt during a sleep also counts as failure and ends the process.
                retval = 1;
                p.destroy();
            }

        } catch (Throwable ex) {
			// Catching Throwable means a failed start is logged and returned as 1 instead of being
			// thrown.
			SolvaZoMain.logger.error(FieldLabels.decode(""), ex);
        }

        return retval;
    }

    public static int runEncoderDefault(File outputFile, File frameList)
            throws IOException {
        // With encodeMotionFile true and width 1024, the width argument is always included.
        return runEncoder(outputFile, frameList, false, true, 1024, false);
    }

    /**
     * Runs the command through the process executor with a 30 second timeout.
     * 
     * @return the exit value reported by the executor
     */
    public static int runWithTimeout(File outputFile, File frameList,
            boolean progressivizeFile, boolean encodeMotionFile,
            int maxWidth, boolean backupBasedir) throws IOException {

        int exitValue = 1;

        // The map pairs the frame list and the output directory with keys, and becomes the command
        // line's substitution map.
        Map map = new HashMap();
        map.put(SolvaZoApp.decode(""), frameList);
        map.put(FieldLabels.decode(""), outputFile
                .getParentFile());

        CommandLine cmdLine = null;
        // A direct launch uses the executable itself as the command; otherwise the executable path
        // is an argument to another command.
        if (SolvaZoMain.isDirectLaunch()) {
            cmdLine = new CommandLine(SolvaZoMain.getExecutablePath());
        } else {
            cmdLine = new CommandLine(SolvaZoApp.decode(""));
            cmdLine.addArgument(FieldLabels.decode(""));
            cmdLine.addArgument(SolvaZoApp
                    .decode(""));
            cmdLine.addArgument(FieldLabels.decode(""));
            cmdLine.addArgument(SolvaZoApp
                    .decode(""));
            cmdLine.addArgument(SolvaZoMain.getExecutablePath());

            cmdLine.addArgument(FieldLabels.decode(""));
        }

        cmdLine.setSubstitutionMap(map);

        cmdLine.addArgument(SolvaZoApp.decode(""));
        cmdLine.addArgument(FieldLabels.decode(""));
        if (progressivizeFile) {
            cmdLine.addArgument(SolvaZoApp.decode(""));
        }
        if (encodeMotionFile && maxWidth > 640) {
            cmdLine.addArgument(FieldLabels.decode(""));
            cmdLine.addArgument(maxWidth + "");
        }

        if (backupBasedir) {
            cmdLine.addArgument(SolvaZoApp.decode(""));
        } else {
            cmdLine.addArgument(FieldLabels.decode(""));
        }
        cmdLine.addArgument(SolvaZoApp.decode(""));
        cmdLine.addArgument(FieldLabels.decode(""));
        cmdLine.addArgument(SolvaZoApp.decode(""));
        cmdLine.addArgument(FieldLabels.decode(""));
        cmdLine.addArgument(outputFile.getName());
        cmdLine.addArgument(SolvaZoApp.decode(""));

        ProcessExecutor executor = new ProcessExecutor();

        // 30 * 1000 gives a 30,000 ms limit for the watchdog.
        final long TIMEOUT = 30 * 1000;
        ExecutionTimeout watchDog = new ExecutionTimeout(TIMEOUT);
        executor.setWatchdog(watchDog);

        // The executor's exit value is returned whether or not the output file exists; its
        // existence is only logged.
        exitValue = executor.execute(cmdLine);

        if (outputFile.exists()) {
			SolvaZoMain.logger.debug(""
					+ outputFile.getPath());
        } else {
			SolvaZoMain.logger.error(FieldLabels.decode(""));
        }

        return exitValue;
    }

}
