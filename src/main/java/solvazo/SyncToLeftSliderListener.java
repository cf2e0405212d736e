/*
 * Copies the value of the slider that fired onto the slider of the owner's left panel, so the left
 * panel follows whichever slider this listener is attached to.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SyncToLeftSliderListener implements ChangeListener
{
	@Override
	public void stateChanged(ChangeEvent ev)
	{
		JSlider src, dest;
		src = (JSlider)ev.getSource();
		dest = owner.getLeftPanel().getSliderPanel().getSlider();
		// Prevents endless loop
		if(src.getValue() != dest.getValue()) dest.setValue(src.getValue());
	}

	SyncToLeftSliderListener(MainFrame owner) { this.owner = owner; }
	final MainFrame owner;
}
