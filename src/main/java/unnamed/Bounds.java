package unnamed;

/** What a cell's {@link KeyValueStore#getBounds()} returns; nothing in the project implements it yet. */
public interface Bounds {
}
