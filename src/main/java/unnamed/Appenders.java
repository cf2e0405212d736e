/*
 * Holds shared stateless appender instances; the private constructor stops instantiation.
 */
package unnamed;

/** Shared appenders. */
public final class Appenders {
    /** Appends String.valueOf(value). */
    public static final Appender DEFAULT = new Appender("default") {
        public void append(StringBuffer buf, Object value) {
            // StringBuffer.append(Object) writes "null" for a null value.
            buf.append(value);
        }
    };

    private Appenders() {
    }
}
