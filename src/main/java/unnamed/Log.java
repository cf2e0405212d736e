/*
 * The static getLogger(Object) casts its argument, while a String argument picks the
 * getLogger(String) overload and gets a Log. Every instance method passes a level to write, which
 * checks isEnabledFor first, so formatting runs only for messages that are logged. TRACE serves
 * entering, exiting, trace, verbose, log and logText, and DEBUG serves debug, debugValues, record
 * and logValue.
 */
package unnamed;

import java.text.MessageFormat;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * An instance is also a named logger over log4j: a message with arguments is a {@link MessageFormat} pattern.
 */
public class Log {
    public static String getLogger(Object text) {
        return (String) text;
    }

    public static final Level WARNING = Level.WARN;
    public static final Level INFO = Level.INFO;

    private final Logger logger;

    public Log(String name) {
        logger = Logger.getLogger(name);
    }

    /**
     * Each call builds a new Log, but log4j hands back one shared Logger per name.
     */
    public static Log getLogger(String name) {
        return new Log(name);
    }

    public static Log getLog(String name) {
        return new Log(name);
    }

    public static Log forName(String name) {
        return new Log(name);
    }

    public void entering(String message, Object... args) {
        write(Level.TRACE, message, args);
    }

    public void exiting(String message, Object... args) {
        write(Level.TRACE, message, args);
    }

    private void write(Level level, String message, Object... args) {
        if (logger.isEnabledFor(level)) {
            // Without arguments the message is logged as it is, so braces and quotes stay literal;
            // with arguments, "{0} of {1}" with 3 and 5 gives "3 of 5".
            logger.log(level, args.length == 0 ? message : MessageFormat.format(message, args));
        }
    }

    public void trace(String message, Object... args) {
        write(Level.TRACE, message, args);
    }

    public void verbose(String message, Object... args) {
        write(Level.TRACE, message, args);
    }

    public void log(Level level, String message) {
        // Passes no arguments, so the message never goes through MessageFormat.
        write(level, message);
    }

    /** Logs at the level a message pattern with its arguments. */
    public void logArgs(Level level, Object message, Object... args) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        write(level, String.valueOf(message), args);
    }

    public void log(String message, Object... args) {
        write(Level.TRACE, message, args);
    }

    public void logText(String message) {
        write(Level.TRACE, message);
    }

    public void debug(String message, Object... args) {
        write(Level.DEBUG, message, args);
    }

    public void debugValues(String message, Object... args) {
        write(Level.DEBUG, message, args);
    }

    public void record(String message, Object... args) {
        write(Level.DEBUG, message, args);
    }

    public void logValue(String message, Object... args) {
        write(Level.DEBUG, message, args);
    }

    public void info(String message, Object... args) {
        write(Level.INFO, message, args);
    }

    public void warn(String message, Object... args) {
        write(Level.WARN, message, args);
    }

    public void error(String message, Object... args) {
        write(Level.ERROR, message, args);
    }
}
