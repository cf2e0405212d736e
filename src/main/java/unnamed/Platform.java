/*
 * Tests the os.name system property by prefix; a missing property becomes the empty string and
 * gives false.
 */
package unnamed;

/** Facts about the operating system. */
public class Platform {
	/** Windows and macOS give good file icons through their own look and feel. */
	public static boolean hasNativeFileIcons() {
		String os = System.getProperty("os.name", "");
		return os.startsWith("Windows") || os.startsWith("Mac");
	}
}
