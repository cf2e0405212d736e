/*
 * Operations that take a KeyValueStore: open a session on it, wrap it, register, unregister or
 * release it, and count its rows, plus a reset.
 */
package unnamed;

public interface StoreAdapter {
    StoreSession openAdapter(KeyValueStore a);

    void release(KeyValueStore a);

    KeyValueStore wrap(KeyValueStore a);

    int countRows(KeyValueStore a);

    void register(KeyValueStore a);

    void reset();

    void unregister(KeyValueStore a);
}
