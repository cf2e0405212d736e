package unnamed;

/** Makes the objects of a workbook's format (see {@link FormatConstants#getFactory()}). */
public interface ObjectFactory {
}
