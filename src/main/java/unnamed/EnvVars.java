/*
 * Turns an environment map into the name=value array a process start takes, keeping null as null.
 */
package unnamed;

import java.util.Map;

/** Environment variables of a process to start. */
public final class EnvVars {
    private EnvVars() {
    }

    /** The variables as name=value texts; null for null, so that the new process inherits this one's. */
    public static String[] toArray(Map<String, String> env) {
        return env == null ? null : env.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toArray(String[]::new);
    }
}
