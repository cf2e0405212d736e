/*
 * Tests that ComputeTask runs a command with extra environment variables and reports a zero exit
 * through onComplete, a non-zero exit through onFailure without a cause, and a program that cannot
 * start through onFailure with a cause.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

class Util2ProcessTest {
    @Test
    void computeTaskReportsExitValueOrFailure() {
        // Skipped where /bin/sh is absent.
        Assumptions.assumeTrue(new java.io.File("/bin/sh").canExecute());
        List<Object> seen = new ArrayList<>();
        ResultCallback cb = new ResultCallback() {
            public void onComplete(int exitValue) {
                seen.add(exitValue);
            }

            public void onFailure(ProcessException e) {
                seen.add("fail" + e.getMessage() + (e.getCause() != null));
            }
        };
        for (String script : new String[] {"test \"$V\" = 1", "exit 3"}) {
            CommandLine c = new CommandLine("/bin/sh");
            c.addArgument("-c");
            c.addArgument(script);
            // The environment value is the Integer 1, and the shell test compares V with the text
            // 1. Exit 0 reaches onComplete; exit 3 reaches onFailure.
            new ComputeTask(new ProcessExecutor(), c, Map.of("V", 1), cb).run();
        }
        new ComputeTask(new ProcessExecutor(), new CommandLine("/no/such/program"), null, cb).run();
        // Exit 3 gives the message "exit value 3" and no cause; a missing program gives a failure
        // with a cause.
        assertEquals(List.of(0, "failexit value 3false", "failtrue"), seen);
    }
}
