/*
 * Checked exception carrying a message and its underlying cause, so callers must handle photo
 * failures.
 */
package unnamed;

/** A photo's file or settings could not be read or written. */
public class PhotoException extends Exception {
	private static final long serialVersionUID = 1L;

	public PhotoException(String message, Throwable cause) { super(message, cause); }
}
