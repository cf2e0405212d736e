package unnamed;

/** The number formats of a workbook (see {@link FormatConstants#getSummary()}). */
public interface Summary {
}
