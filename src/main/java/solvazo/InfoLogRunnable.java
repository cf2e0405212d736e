/*
 * Shows the main frame's log pane in an information dialog when level is above zero, and in every
 * case writes the trimmed log text to the info log.
 */
package solvazo;

import javax.swing.JOptionPane;

import unnamed.LogTexts;
import unnamed.Dialogs;

class InfoLogRunnable implements Runnable {
	
	@Override
	public void run() {
		// display log
        if (level > 0)
            Dialogs.showMessage(
            		SolvaZoMain.mainFrame,
            		SolvaZoMain.mainFrame.getLogPane(),
                    Messages.getString(LogTexts.decode("")),
                    JOptionPane.INFORMATION_MESSAGE);
        SolvaZoMain.log.info(SolvaZoMain.mainFrame.getLogArea().
                getText().trim());
	}
	
	InfoLogRunnable(final SolvaZoMain owner, int level) {
		this.owner = owner;
		this.level = level;
	}
	
	final int level;
	final SolvaZoMain owner;

}
