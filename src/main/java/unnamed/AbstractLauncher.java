package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/** Starts the process of a command line. */
public abstract class AbstractLauncher {
    /** Starts the command with the environment (null: this process's) in the working directory (null: the current one). */
    public abstract Process start(CommandLine commandLine, Map<String, String> env, File workingDir) throws IOException;
}
