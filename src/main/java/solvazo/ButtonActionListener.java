package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener
{
	@Override
	public void actionPerformed(ActionEvent ev)
	{
		MainFrame.refreshHandler.run();
	}
	
	ButtonActionListener(MainFrame owner)
	{
		this.owner = owner;
	}
	
	final MainFrame owner;
}
