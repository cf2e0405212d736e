/*
 * Copies the selected state of the toggle button that fired onto the toggle of the owner's state
 * controls. Comparing first means setSelected runs only on a real difference, so a listener on the
 * target that copies back finds the states equal and stops.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncToStateToggleListener implements ActionListener {
    final MainFrame owner;

    SyncToStateToggleListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        javax.swing.JToggleButton source = (javax.swing.JToggleButton) e.getSource();
        javax.swing.JToggleButton target = owner.getStateControls().getToggle();

        if (source.isSelected() != target.isSelected()) {
            target.setSelected(source.isSelected());
        }
    }
}
