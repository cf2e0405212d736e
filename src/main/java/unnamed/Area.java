package unnamed;

/** A rectangular area of cells. */
public interface Area {
}
