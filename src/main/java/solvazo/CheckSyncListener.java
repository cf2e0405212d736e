/*
 * Keeps the zoom controls' state toggle in step with whichever toggle button fires this listener,
 * copying its selection across.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckSyncListener implements ActionListener {
    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        // The source is cast to JToggleButton, so this listener must only be attached to toggle
        // buttons or the cast throws ClassCastException.
        javax.swing.JToggleButton source = (javax.swing.JToggleButton) e.getSource();
        javax.swing.JToggleButton target = owner.getZoomControls().getStateToggle();

        if (source.isSelected() != target.isSelected()) {
            target.setSelected(source.isSelected());
        }
    }

    CheckSyncListener(MainFrame owner) {
        this.owner = owner;
    }
}
