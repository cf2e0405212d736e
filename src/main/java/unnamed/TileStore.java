package unnamed;

import java.util.HashMap;

/** The evaluation cache entries of the cells that hold plain values, by place. */
final class TileStore extends HashMap<TileIndex, TileEntry> {
}
