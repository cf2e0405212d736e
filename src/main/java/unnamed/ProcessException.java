package unnamed;

/** Holds hidden text; each method hands its text back as it is given. Also the failure of a started process, with its exit value. */
public class ProcessException extends Exception {
    public final int exitValue;

    public ProcessException(String message, int exitValue, Throwable cause) {
        super(message, cause);
        this.exitValue = exitValue;
    }

    public static String decode(Object text) {
        return (String) text;
    }
}
