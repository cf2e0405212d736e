/*
 * Interface that exposes a row count and a column count.
 */
package unnamed;

/** Something laid out in rows and columns. */
public interface GridSized {
   int getRows();

   int getColumns();
}
