package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction extends AbstractAction {
    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.store.reset();
    }

    ResetAction(MainFrame aThis, String ex) {
        super(ex);
        owner = aThis;
    }
}
