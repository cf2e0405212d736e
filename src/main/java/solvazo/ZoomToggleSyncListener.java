/*
 * Copies a toggle button's selection onto the zoom controls' sync toggle, writing only when the
 * two disagree.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomToggleSyncListener implements ActionListener {
    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        // The source is cast to JToggleButton, so this listener must be registered only on toggle
        // buttons.
        javax.swing.JToggleButton source = (javax.swing.JToggleButton) e.getSource();
        javax.swing.JToggleButton target = owner.getZoomControls().getSyncToggle();

        if (source.isSelected() != target.isSelected()) {
            target.setSelected(source.isSelected());
        }
    }

    ZoomToggleSyncListener(MainFrame owner) {
        this.owner = owner;
    }
}
