/*
 * Holds a filter (a kind and a code), two actions and a suspended flag, but does no dispatching
 * itself. A caller reads the flag and the expected kind and code through the static accessors. It
 * then calls handleMatch or handleMismatch with the event. The flag is the only state that changes
 * after construction.
 */
package unnamed;

import java.util.function.Consumer;

/** Waits for events of one kind and code: those go to the match action, the others to the mismatch action, none while suspended. */
public class EventHandler {
    private final int kind;
    private final int code;
    private final Consumer<ChangeEvent> onMatch;
    private final Consumer<ChangeEvent> onMismatch;
    /**
     * Changed only through setSuspended; the kind, code and actions are final.
     */
    private boolean suspended;

    public EventHandler(int kind, int code, Consumer<ChangeEvent> onMatch, Consumer<ChangeEvent> onMismatch) {
        this.kind = kind;
        this.code = code;
        this.onMatch = onMatch;
        this.onMismatch = onMismatch;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    static boolean isSuspended(EventHandler h) {
        return h.suspended;
    }

    static int getExpectedKind(EventHandler h) {
        return h.kind;
    }

    static int getExpectedCode(EventHandler h) {
        return h.code;
    }

    static void handleMatch(EventHandler h, ChangeEvent e) {
        // A null action given at construction throws NullPointerException here.
        h.onMatch.accept(e);
    }

    static void handleMismatch(EventHandler h, ChangeEvent e) {
        h.onMismatch.accept(e);
    }
}
