package unnamed;

/** How a workbook's rows hand back missing and blank cells (see {@link FormatConstants#getPolicy()}). */
public interface Policy {
}
