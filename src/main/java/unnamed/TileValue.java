package unnamed;

/** A formula value: a number, text, truth value, error, blank, or a reference to cells. */
public interface TileValue extends MarkerInterface {
}
