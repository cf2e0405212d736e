/*
 * Fills the derived size fields from the column and row counts plus the inherited border, padding
 * and margin, adding each offset to columns, to rows and to their sum. The results are stored, so
 * computeDerived must run again after any input changes.
 */
package unnamed;

public class DerivedSizes extends DerivedBase {
    @Override
    public void computeDerived() {
        int c = getCols();
        int r = getRows();

        this.totalWithBorder = r + c + this.border;
        this.colsWithPadding = c + padding;
        this.rowsWithPadding = r + padding;
        this.innerMargin = this.margin;
        this.rowsWithBorder = r + border;
        this.colsWithBorder = c + border;
        this.topBorder = this.border;
        this.leftPadding = this.padding;
        this.totalWithPadding = r + c + this.padding;
        this.colsWithMargin = c + this.margin;
        this.rowsWithMargin = r + this.margin;
        this.totalWithMargin = r + c + this.margin;

    }
}
