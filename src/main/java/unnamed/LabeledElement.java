/*
 * Keeps both ends with their anchors and the label in final fields set once by the constructor, so
 * only the active flag changes afterwards. Subclasses supply update and refresh.
 */
package unnamed;

/** An element between two anchors, with a label, that is active or not; listeners watch its values through its registry. */
public abstract class LabeledElement {
    public final Object source;
    public final Anchor start;
    public final Object target;
    public final Anchor end;
    public final String label;
    /**
     * Each element creates its own registry, and getRegistry always returns that same instance.
     */
    private final ListenerRegistry registry = new ListenerRegistry();
    /**
     * False until setActive is called.
     */
    private boolean active;

    protected LabeledElement(Object source, Anchor start, Object target, Anchor end, String label) {
        this.source = source;
        this.start = start;
        this.target = target;
        this.end = end;
        this.label = label;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public ListenerRegistry getRegistry() {
        return registry;
    }

    /** Takes on the changes of its anchors. */
    public abstract void update();

    /** Shows itself anew. */
    public abstract void refresh();
}
