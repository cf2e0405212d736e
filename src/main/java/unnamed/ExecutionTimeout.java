/*
 * Holds one time limit in milliseconds, fixed at construction.
 */
package unnamed;

/** Ends a started process that runs longer than its time (milliseconds). */
public class ExecutionTimeout {
	final long millis;

	public ExecutionTimeout(long millis) { this.millis = millis; }
}
