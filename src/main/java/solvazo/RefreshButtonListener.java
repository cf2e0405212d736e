/*
 * On any action event it runs the static MainFrame.refreshHandler, the same handler whatever the
 * event's source.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener implements ActionListener
{
	@Override
	public void actionPerformed(ActionEvent ev)
	{
		MainFrame.refreshHandler.run();
	}
	
	RefreshButtonListener(MainFrame owner)
	{
		this.owner = owner;
	}
	
	final MainFrame owner;
}
