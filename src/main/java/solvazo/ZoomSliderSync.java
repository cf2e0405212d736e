/*
 * Copies the value of whichever slider changed onto the right panel's slider, keeping the two zoom
 * sliders equal.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomSliderSync implements ChangeListener
{
	@Override
	public void stateChanged(ChangeEvent ev)
	{
		JSlider src, dest;
		src = (JSlider)ev.getSource();
		// If dest is also watched by this listener, setting it fires again with equal values, and
		// the check below stops there.
		dest = owner.getRightPanel().getSliderPanel().getSlider();
		// Prevents endless loop
		if(src.getValue() != dest.getValue()) dest.setValue(src.getValue());
	}
	
	ZoomSliderSync(MainFrame owner)
	{
		this.owner = owner;
	}
	
	final MainFrame owner;
}
