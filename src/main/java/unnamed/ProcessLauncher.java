/*
 * Starts a process with Runtime.exec, passing the command line as an argument array, the
 * environment converted by EnvVars.toArray, and the working directory.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ProcessLauncher extends AbstractLauncher {
    @Override
    public Process start(CommandLine commandLine, Map<String, String> env, File workingDir) throws IOException {
        String[] envp = EnvVars.toArray(env);
        return Runtime.getRuntime().exec(commandLine.toList().toArray(new String[0]), envp, workingDir);
    }
}
