package unnamed;

/** A part of a table; {@link LookupTable#concatenate(TablePart[][])} joins groups of them. */
public interface TablePart {
}
