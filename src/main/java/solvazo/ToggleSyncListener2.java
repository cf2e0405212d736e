package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleSyncListener2 implements ActionListener {
    final MainFrame owner;

    ToggleSyncListener2(MainFrame owner) {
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
