package unnamed;

/** One cell of a grid. */
public interface Cell {
}
