/*
 * Shows or hides a contiguous block of column headers when an item's selection changes. Both ends
 * of the block are looked up by column name. Each index is then shifted by
 * PhotoTableModel.columnOffset to reach the table column, whose header renderer must be a
 * ColumnHeaderRenderer.
 */
package solvazo;

import com.twelvemonkeys.image.GraphicsUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.photo.Photo;

import unnamed.ColumnHeaderRenderer;
import unnamed.ColumnStrings;

class ColumnVisibilityListener implements ItemListener {

    final MainFrame owner;

    ColumnVisibilityListener(MainFrame owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        int first = Photo.columnIndexOf(ColumnStrings.decode((Object) "") );
        int last = Photo.columnIndexOf(GraphicsUtil.b("") );

        // Both ends are inclusive. For example, first 3, last 5 and offset 2 touch table columns
        // 5, 6 and 7. If last is below first, nothing changes.
        for (int i = first; i <= last; i++) {

            ColumnHeaderRenderer renderer = (ColumnHeaderRenderer) owner.photoTable.getColumnModel().getColumn(PhotoTableModel.columnOffset + i).getHeaderRenderer();

            // Any state other than DESELECTED activates the header.
            if( e.getStateChange() != ItemEvent.DESELECTED )
                renderer.activate();
            else
                renderer.deactivate();

        }
    }

}
