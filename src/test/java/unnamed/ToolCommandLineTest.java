/*
 * Runs each command-line tool in a child JVM and checks its exit code and its output streams: a
 * single argument prints usage, and a log path that does not exist is reported on standard error
 * without an output file being written.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The command-line tools end with System.exit, so each run is a child JVM. */
class ToolCommandLineTest {
    /**
     * File-system path of the jar or directory the class was loaded from.
     */
    private static String where(Class<?> c) throws Exception {
        return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    private static String[] run(Class<?> tool, String... args) throws Exception {
        // Layout: java from java.home, -cp, the two code locations, the main class, then the
        // tool's arguments.
        String[] command = new String[args.length + 4];
        command[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        command[1] = "-cp";
        command[2] = where(tool) + File.pathSeparator + where(com.allatori.IiIIIIiiii.class);
        command[3] = tool.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        Process p = new ProcessBuilder(command).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String err = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        // Exit code as text, then standard output, then standard error.
        return new String[] {String.valueOf(p.waitFor()), out, err};
    }

    @Test
    void toolsCheckTheirArgumentsAndReportAMissingLog(@TempDir Path dir) throws Exception {
        Path input = Files.writeString(dir.resolve("trace.txt"), "at a.b(Unknown Source)\n");
        Path output = dir.resolve("out.txt");
        for (Class<?> tool : new Class<?>[] {Translator.class, FileTransformTool.class}) {
            String[] usage = run(tool, "only-one");
            // Usage ends with exit code 0.
            assertEquals("0", usage[0]);
            assertEquals(4, usage[1].lines().count(), usage[1]); // banner and three usage lines

            // Even here the exit code is 0, so failure shows only in the message on standard error
            // and the missing output file.
            String[] missing = run(tool, dir.resolve("missing.log").toString(), input.toString(), output.toString());
            assertEquals("0", missing[0]);
            assertTrue(missing[2].contains("missing.log"), missing[2]);
            assertFalse(Files.exists(output));
        }
    }
}
