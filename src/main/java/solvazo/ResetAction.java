/*
 * Swing action with the given display name that resets the owner's store when invoked.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction extends AbstractAction {
    final MainFrame owner;

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.store.reset();
    }

    ResetAction(MainFrame owner, String name) {
        super(name);
        this.owner = owner;
    }
}
