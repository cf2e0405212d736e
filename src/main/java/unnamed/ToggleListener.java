/*
 * Reacts to item changes on an options panel, resetting filters or setting a pattern depending on
 * its check box.
 */
package unnamed;

import com.drew.imaging.png.PngHeader;
import solvazo.MainFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ToggleListener implements ItemListener {

	public final OptionsPanel panel;
	public final MainFrame controller;

	public ToggleListener(OptionsPanel panel, MainFrame controller) {
		this.panel = panel;
		this.controller = controller;
	}

	@Override
	public void itemStateChanged(final ItemEvent e) {
		// This reads the check box's current state rather than the event. When it is selected, the
		// panel is reset, advanced mode is turned off, and both include and exclude boxes are
		// cleared before a filter is set.
		if (this.panel.checkBox.isSelected()) {
			this.panel.reset();
			this.controller.setAdvanced(false);
			this.panel.includeBox.setSelected(false);
			this.panel.excludeBox.setSelected(false);
			this.panel.setFilter(TextUtils.toText((Object) ""));
		} else {
			this.panel.setPattern(PngHeader.b(""));
		}
	}
}
