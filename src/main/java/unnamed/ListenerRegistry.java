/*
 * register appends, so one listener may be listed twice for a value. unregister removes one
 * occurrence and drops a value whose list becomes empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Listeners by the value they watch. */
public class ListenerRegistry {
    /**
     * Keys are compared by identity, so two equal but distinct values get separate lists.
     */
    private final Map<Object, List<ToolbarPainter>> listeners = new IdentityHashMap<>();

    public void register(Object value, ToolbarPainter listener) {
        listeners.computeIfAbsent(value, v -> new ArrayList<>()).add(listener);
    }

    public void unregister(Object value, ToolbarPainter listener) {
        List<ToolbarPainter> l = listeners.get(value);
        if (l != null && l.remove(listener) && l.isEmpty()) {
            listeners.remove(value);
        }
    }
}
