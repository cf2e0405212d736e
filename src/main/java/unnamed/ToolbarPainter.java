package unnamed;

/** Listener of a {@link ListenerRegistry}; it takes the kinds of event it overrides and ignores the others. */
public interface ToolbarPainter {
    default void onEvent(RegistryEvent event) {
    }

    default void onEvent(ChangeEvent event) {
    }
}
