package unnamed;

/** A tile of a tiled, multi-resolution image. */
public interface Tile {
}
