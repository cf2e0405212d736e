/*
 * Keyed by formula cell; submit hands every entry, in HashMap order, to one task such as TileTask.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Consumer;

/** The evaluation cache entries of the formula cells, by cell. */
final class TileMap extends HashMap<TileKey, CompositeNode> {

    /** Runs a task on every entry. */
    void submit(Consumer<CompositeNode> task) {
        values().forEach(task);
    }
}
