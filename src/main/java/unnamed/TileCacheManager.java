/*
 * Tracks tiles in two maps: value entries keyed by position and size, and composite nodes keyed by
 * TileKey, where keys of type 2 use the composite side. Requests move a slot between the two maps,
 * report changes to an optional listener, and enqueue a TileTask when a slot is filled while
 * neither kind is present. Every listener call is guarded, so a null listener simply turns
 * notifications off.
 */
package unnamed;

import solvazo.SolvaZoApp;

public final class TileCacheManager {
    public final TileListener listener;
    /**
     * Holds composite nodes by TileKey and also receives the tasks that enqueueTask submits.
     */
    private final TileMap tileMap;
    /**
     * Holds value entries by a TileIndex built from x, y, width and height.
     */
    private final TileStore tileStore;

    public TileCacheManager(TileListener tileListener) {
        this.listener = tileListener;
        this.tileStore = new TileStore();
        this.tileMap = new TileMap();
    }

    /**
     * Gets or creates a value entry. An existing entry is kept only if its value matches tileValue
     * under isSameKey. A mismatch, or an existing entry whose value is null, throws
     * IllegalStateException. Unlike requestTile, this method enqueues no task.
     */
    public TileEntry obtainTile(int x, int y, int width, int height, TileValue tileValue) {
        TileIndex tileIndex = new TileIndex(x, y, width, height);
        TileEntry tileEntry = this.tileStore.get(tileIndex);
        if (tileEntry == null) {
            TileEntry newEntry = new TileEntry(tileValue);
            this.tileStore.put(tileIndex, newEntry);
            if (this.listener != null) {
                this.listener.onEntryAdded(y, width, height, newEntry);
            }
            return newEntry;
        } else if (isSameKey(tileEntry.getValue(), tileValue)) {
            if (this.listener != null) {
                this.listener.onValueChanged(y, width, height, tileValue);
            }
            return tileEntry;
        } else {
            throw new IllegalStateException(SolvaZoApp.decode(""));
        }
    }

    public void requestTile(int x, int y, TileKey tileKey) {
        CompositeNode tileState = this.tileMap.get(tileKey);
        int width = tileKey.getWidth();
        int height = tileKey.getHeight();
        TileIndex tileIndex = new TileIndex(x, y, width, height);
        TileEntry entry = this.tileStore.get(tileIndex);
        // Type 2 keys become composite nodes, and any value entry at the same index is notified
        // and then removed.
        if (tileKey.getType() == 2) {
            if (tileState == null) {
                tileState = new CompositeNode();
                if (entry == null) {
                    if (this.listener != null) {
                        this.listener.onStateCreated(y, width, height, tileKey, tileState);
                    }
                    enqueueTask(x, y, width, height);
                }
                this.tileMap.put(tileKey, tileState);
            } else {
                // An existing node is notified first and then emptied, and it keeps its place in
                // the map.
                tileState.notifyListener(this.listener);
                tileState.clear();
            }
            if (entry != null) {
                entry.notifyListener(this.listener);
                this.tileStore.remove(tileIndex);
                return;
            }
            return;
        }
        // Other types resolve to a value, where SentinelValue.EMPTY means the slot should hold no
        // entry.
        TileValue value = TileValueFactory.valueFor(tileKey);
        if (entry == null) {
            if (value != SentinelValue.EMPTY) {
                TileEntry newEntry = new TileEntry(value);
                // When a composite node is already present, the entry is stored without a listener
                // call and no task is queued.
                if (tileState == null) {
                    if (this.listener != null) {
                        this.listener.onEntryCreated(y, width, height, tileKey, newEntry);
                    }
                    enqueueTask(x, y, width, height);
                }
                this.tileStore.put(tileIndex, newEntry);
            }
        } else {
            // The listener is told only when update reports a change.
            if (entry.update(value)) {
                entry.notifyListener(this.listener);
            }
            if (value == SentinelValue.EMPTY) {
                this.tileStore.remove(tileIndex);
            }
        }
        // Every non-type-2 request ends any composite node for this key: the node is removed, its
        // children are dropped, and then it is notified.
        if (tileState != null) {
            this.tileMap.remove(tileKey);
            tileState.setChildren(null);
            tileState.notifyListener(this.listener);
        }
    }

    /**
     * Gets or creates a node without calling the listener or submitting a task.
     */
    public CompositeNode getTileState(TileKey tileKey) {
        CompositeNode tileState = this.tileMap.get(tileKey);
        if (tileState != null) {
            return tileState;
        }
        tileState = new CompositeNode();
        this.tileMap.put(tileKey, tileState);
        return tileState;
    }

    /**
     * A type 2 release drops the node. Other types only notify the entry and leave it stored.
     */
    public void releaseTile(int x, int y, TileKey tileKey) {
        if (tileKey.getType() == 2) {
            CompositeNode tileState = this.tileMap.remove(tileKey);
            if (tileState != null) {
                tileState.setChildren(null);
                tileState.notifyListener(this.listener);
                return;
            }
            return;
        }
        TileEntry tileEntry = this.tileStore.get(new TileIndex(x, y, tileKey.getWidth(), tileKey.getHeight()));
        if (tileEntry != null) {
            tileEntry.notifyListener(this.listener);
        }
    }

    /**
     * The listener is cleared before either map.
     */
    public void clear() {
        if (this.listener != null) {
            this.listener.clear();
        }
        this.tileStore.clear();
        this.tileMap.clear();
    }

    private void enqueueTask(int x, int y, int width, int height) {
        this.tileMap.submit(new TileTask(this, new IntPairKey(x, y), width, height));
    }

    /**
     * Compares the exact runtime class first, then each known type's content: identity for EMPTY,
     * == for the integer, none and colour values, and equals for strings. A null value returns
     * false, a null other throws NullPointerException at getClass, and an unknown class throws
     * IllegalStateException.
     */
    private boolean isSameKey(TileValue value, TileValue other) {
        if (value == null) {
            return false;
        }
        Class cls = value.getClass();
        if (cls != other.getClass()) {
            return false;
        }
        if (value == SentinelValue.EMPTY) {
            if (other == value) {
                return true;
            }
            return false;
        } else if (cls == IntegerValue.class) {
            if (((IntegerValue) value).value() == ((IntegerValue) other).value()) {
                return true;
            }
            return false;
        } else if (cls == StringResult.class) {
            return ((StringResult) value).getString().equals(((StringResult) other).getString());
        } else {
            if (cls == NoneValue.class) {
                if (((NoneValue) value).getValue() == ((NoneValue) other).getValue()) {
                    return true;
                }
                return false;
            } else if (cls == ColorValue.class) {
                if (((ColorValue) value).getColor() == ((ColorValue) other).getColor()) {
                    return true;
                }
                return false;
            } else {
                throw new IllegalStateException(MessageDecoder.decode("") + cls.getName() + SolvaZoApp.decode(""));
            }
        }
    }
}
