/*
 * Recomputes table column widths and renderers from the owner's photo list state when run. It
 * first fixes columns 4 to 6, then lets the owner update its columns. It then walks every column
 * from baseColumn + metadataCount to the end, collapsing hidden or locked ones to zero width and
 * sizing the rest by their type name from ColumnDefinitions. Last, it sizes the Photo.column
 * column by its own lock state and repaints the header.
 */
package solvazo;

import solvazo.photo.Photo;
import unnamed.ColumnDefinitions;
import unnamed.ColumnTypes;

class ColumnWidthUpdater implements Runnable {
    final MainFrame owner;

    ColumnWidthUpdater(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getPhotoList().reset();

        // Of columns 4 to 6, column 5 gets its stored width from MainFrame.columnWidths while 4
        // and 6 collapse to zero; column 5's minimum width is left as it was.
        for (int c = 4; c <= 6; c++) {
            javax.swing.table.TableColumn col = owner.table.getColumnModel().getColumn(c);
            if (c == 5) {
                if (c == 5) {
                    col.setPreferredWidth(MainFrame.columnWidths[5]);
                }
            } else {
                col.setMinWidth(0);
                col.setPreferredWidth(0);
            }
        }

        owner.updateColumns();

        // Table column c maps to definition index c - baseColumn, e.g. with baseColumn 2 table
        // column 7 reads ColumnDefinitions.getAll()[5]; element [1] of each definition holds the
        // type name as a String.
        for (int c = PhotoTableModel.baseColumn + PhotoTableModel.metadataCount; c < owner.table.getColumnCount(); c++) {
            javax.swing.table.TableColumn col = owner.table.getColumnModel().getColumn(c);
            String type = (String) ColumnDefinitions.getAll()[c - PhotoTableModel.baseColumn][1];

            // Collapse hidden (when unused columns are hidden) and locked columns, except the current one
            if ((owner.getPhotoList().isColumnHidden(c - PhotoTableModel.baseColumn) && owner.hideUnused)
                || owner.getPhotoList().isColumnLocked(c - PhotoTableModel.baseColumn)) {
                // The column at baseColumn + getCurrentIndex() keeps its width even when hidden or
                // locked, so the active column never disappears.
                if (c != PhotoTableModel.baseColumn + owner.getCurrentIndex()) {
                    col.setMinWidth(0);
                    col.setPreferredWidth(0);
                }
            } else {
                // Visible columns get a 10-pixel minimum; an empty type name gets emptyWidth and
                // every other type gets dataWidth.
                col.setMinWidth(10);
                if (type.equals("")) {
                    col.setPreferredWidth(MainFrame.emptyWidth);
                } else {
                    col.setPreferredWidth(MainFrame.dataWidth);
                }
            }

            // The renderer is chosen by type alone, whether or not the column was collapsed above.
            if (type.equals("java.lang.Double")) {
                col.setCellRenderer(owner.doubleRenderer);
            } else if (type.equals(ColumnTypes.decode(""))) {
                col.setCellRenderer(owner.emptyRenderer);
            } else {
                col.setCellRenderer(owner.defaultRenderer);
            }
        }

        // Sized after the loop, so its lock state decides its width last and overrides anything
        // the loop set when this column falls inside the loop's range.
        javax.swing.table.TableColumn col = owner.table.getColumnModel().getColumn(Photo.column + PhotoTableModel.baseColumn);
        if (owner.getPhotoList().isColumnLocked(Photo.column)) {
            col.setMinWidth(0);
            col.setPreferredWidth(0);
        } else {
            col.setMinWidth(10);
            col.setPreferredWidth(MainFrame.dataWidth);
        }

        owner.table.getTableHeader().repaint();
    }
}
