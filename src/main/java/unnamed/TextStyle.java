package unnamed;

/** A font of a workbook (see {@link FormatConstants#createStyle()}). */
public interface TextStyle {
}
