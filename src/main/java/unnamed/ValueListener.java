package unnamed;

import java.util.EventListener;

/** Listener of value changes. */
public interface ValueListener extends EventListener {
}
