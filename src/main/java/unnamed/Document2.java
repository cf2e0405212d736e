/*
 * Base of documents that hold a writer over their container in a mutable field that may be null.
 * createView is left to subclasses, and a static helper casts its argument to String.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public abstract class Document2 {
    /** The writer over the document's container, or null. */
    protected ContainerWriter delegate;

    protected Document2(ContainerWriter delegate) {
        this.delegate = delegate;
    }

    /** Another document over the same container. */
    public abstract Document2 createView();

    public static String decode(Object text) {
        return (String) text;
    }
}
