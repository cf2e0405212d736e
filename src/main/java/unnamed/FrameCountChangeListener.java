/*
 * Swing change listener that passes every event to the settings panel's onSpinnerChanged and keeps
 * no state of its own.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Colours the frame count hint when the count changes. */
public class FrameCountChangeListener implements ChangeListener {
	final SettingsPanel panel;

	public FrameCountChangeListener(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void stateChanged(ChangeEvent e) { panel.onSpinnerChanged(e); }
}
