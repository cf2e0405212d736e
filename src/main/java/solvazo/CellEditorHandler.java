/*
 * Listens to the photo table's slider cell editor. A cancelled edit only repaints the table. A
 * stopped edit marks the edited row's photo with state 4 unless that photo is locked, then
 * repaints.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import solvazo.photo.Photo;

import unnamed.SliderCellEditor;

class CellEditorHandler
        implements CellEditorListener {

    final MainFrame owner;

    CellEditorHandler(MainFrame owner) {
        this.owner = owner;
    }


    public void editingCanceled(ChangeEvent e) {
        owner.photoTable.repaint();
    }

    public void editingStopped(ChangeEvent e) {

        // The event source must be a SliderCellEditor. Its editing row is used directly as a photo
        // list index, so table rows and list positions must line up.
        Photo p = owner.getPhotoList().get(((SliderCellEditor) e.getSource()).getEditingRow());

        if( !p.isLocked() )
            p.setState(4);

        owner.photoTable.repaint();
    }


}
