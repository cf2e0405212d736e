package unnamed;

/** A property as handed on to be written: the same as {@link OffsetEntry}. */
public class ItemWriter extends OffsetEntry {
}
