package unnamed;

/** What formula text needs of a workbook. */
public interface SheetNameSource {

    /** Returns the sheet name of an entry of the list of external sheets. */
    String getLabel(int externSheetIndex);
}
