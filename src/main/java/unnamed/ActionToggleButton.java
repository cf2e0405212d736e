/*
 * A toggle button with a fixed, display-scaled size, a centered label and a scaled font. It can be
 * bound to an Action, given tooltip text and given an icon for its disabled state.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import solvazo.DisplayScale;

@SuppressWarnings("serial")
public class ActionToggleButton extends JToggleButton {

	public ActionToggleButton() {
		this(null, null);
	}

	public ActionToggleButton(final Action action, final String text) {
		// Preferred, maximum and minimum sizes all get this one scaled 135 by 42 size, so layout
		// managers can neither stretch nor shrink the button.
		final Dimension size = new Dimension(DisplayScale.getInstance().scale(135),
				DisplayScale.getInstance().scale(42));
		if (action != null)
			this.setAction(action);
		// This runs after setAction, so explicit text replaces any tooltip the action configured.
		if (text != null) {
			this.setToolTipText(text);
		}

		this.setHorizontalAlignment(SwingConstants.CENTER);
		this.setPreferredSize(size);
		this.setMaximumSize(size);
		this.setMinimumSize(size);
		this.setFont(getFont().deriveFont(DisplayScale.getInstance().getFontSize()));

	}

	public ActionToggleButton(final Action action, final String text,
			final Icon icon) {
		this(action, text);
		setDisabledIcon(icon);
	}
}
