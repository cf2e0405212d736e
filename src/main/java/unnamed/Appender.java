/*
 * A subclass supplies append. The name is fixed at construction, and appendTo always goes to the
 * same append.
 */
package unnamed;

/** Appends the text of a value to a buffer. */
public abstract class Appender {
    public final String name;

    protected Appender(String name) {
        this.name = name;
    }

    public abstract void append(StringBuffer buf, Object value);

    /** Same as {@link #append}. */
    public void appendTo(StringBuffer buf, Object value) {
        append(buf, value);
    }
}
