package unnamed;

/** A token that refers to a sheet through the workbook's list of external sheets. */
public interface NamedValue {

    /** Returns the index in the list of external sheets. */
    int getIndex();
}
