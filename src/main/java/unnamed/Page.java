package unnamed;

/** A sheet of a workbook (see {@link FormatConstants#getPageAt(int)}). */
public interface Page {
}
