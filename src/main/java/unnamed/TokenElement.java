/*
 * One method renders the token's text, given the workbook that supplies sheet names.
 */
package unnamed;

/** A token whose text needs the workbook, such as a reference to another sheet. */
public interface TokenElement {

    String format(SheetNameSource workbook);
}
