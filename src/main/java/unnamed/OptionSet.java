package unnamed;

/** What a cell's {@link KeyValueStore#getOptions()} returns; nothing in the project implements it yet. */
public interface OptionSet {
}
