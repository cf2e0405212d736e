package unnamed;

/**
 * The evaluator of one workbook among workbooks whose formulas refer to each other (see ObjectRegistry): its
 * listener, the registry it belongs to, its index there, and the evaluation cache it shares with the others.
 */
public class TileValueFactory {

    private final TileListener listener;
    private ObjectRegistry owner = ObjectRegistry.EMPTY;
    private TileCacheManager cache;
    private int index;

    public TileValueFactory(TileListener listener) {
        this.listener = listener;
        this.cache = new TileCacheManager(listener);
    }

    public TileListener getListener() {
        return listener;
    }

    public ObjectRegistry getOwner() {
        return owner;
    }

    public TileCacheManager getCache() {
        return cache;
    }

    public int getIndex() {
        return index;
    }

    /** Joins a registry, sharing its cache. */
    public void bind(ObjectRegistry owner, TileCacheManager cache, int index) {
        this.owner = owner;
        this.cache = cache;
        this.index = index;
    }

    /** Leaves its registry, which is being replaced: back to a cache of its own. */
    public void activate() {
        bind(ObjectRegistry.EMPTY, new TileCacheManager(listener), 0);
    }

    /** Returns the value of a cell that holds no formula. */
    public static TileValue valueFor(TileKey cell) {
        switch (cell.getType()) {
            case 0:
                return new IntegerValue(cell.getNumber());
            case 1:
                return new StringResult(cell.getText());
            case 3:
                return SentinelValue.EMPTY;
            case 4:
                return cell.getBoolean() ? NoneValue.TRUE : NoneValue.INSTANCE;
            case 5:
                return ColorValue.of(cell.getErrorCode());
            default:
                throw new IllegalArgumentException(Integer.toString(cell.getType()));
        }
    }
}
