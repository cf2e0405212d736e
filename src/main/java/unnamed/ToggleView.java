/*
 * Adds to ModePanel a localized toggle button whose TimelapseToggleListener gets both this panel
 * and the main window; the other methods reset the view and set texts.
 */
package unnamed;

import solvazo.Localizer;
import solvazo.MainFrame;

/** The options panel with the time-slice toggle that resets the view and shows its title. */
@SuppressWarnings("serial")
public class ToggleView extends ModePanel {
	public final ModeToggle toggleButton = new ModeToggle(Localizer.get("Time slice")), otherButton = alternateToggle;

	public ToggleView(MainFrame owner) {
		super(owner);
		toggleButton.addItemListener(new TimelapseToggleListener(this, owner));
		add(toggleButton);
	}

	public void resetView() {
		// This panel resets first, then the main window's view.
		reset();
		owner.resetView();
	}

	public void setTitleText(String text) {
		// The title passes through Localizer, while setStatusText hands its text to showInfo as
		// given.
		titleLabel.setText(Localizer.get(text));
	}

	public void setStatusText(String text) {
		showInfo(text);
	}
}
