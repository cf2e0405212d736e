package unnamed;

/** Listener of a {@link ListenerRegistry}; each implementor has an onEvent method for the kind of event it takes. */
public interface ToolbarPainter {
}
