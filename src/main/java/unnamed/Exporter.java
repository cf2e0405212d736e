package unnamed;

/** Owner of the {@link ScoredItem}s it ranks. */
public class Exporter {
}
