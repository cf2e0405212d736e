/*
 * On each action, makes the owner's help window if there is none yet, then hides it when it is
 * visible and shows it when it is hidden; showHelp and hideHelp set windowToggle to match.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toggles the help window, creating it on first use
 */
class HelpToggleListener implements ActionListener {
    final MainFrame owner;

    HelpToggleListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (owner.helpWindow == null) {
            owner.createHelpWindow();
        }
        if (owner.helpWindow.isVisible()) {
            owner.hideHelp();
        } else {
            owner.showHelp();
        }
    }
}
