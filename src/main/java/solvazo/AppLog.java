/*
 * One shared log4j Logger, named "solvazo", used throughout the program.
 */
package solvazo;

import org.apache.log4j.Logger;

/** The program's log. */
public class AppLog {
	public static final Logger logger = Logger.getLogger("solvazo");
}
