/*
 * ProcessExecutor throws it with a null cause when a command ends with a value other than 0;
 * decode only casts its argument to String.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. Also the failure of a started process (its exit value is not kept). */
public class ProcessException extends Exception {
    public ProcessException(String message, int exitValue, Throwable cause) {
        super(message, cause);
    }

    public static String decode(Object text) {
        return (String) text;
    }
}
