/*
 * Panel with two toggles and three spinners. The range toggle hands mode changes to a
 * SelectionToggleListener, the auto toggle switches the owner's auto mode, and the spinners edit
 * the shared Range. refresh must run after the sequence changes, so the spinner bounds match the
 * photo count.
 */
package unnamed;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import solvazo.Localizer;
import solvazo.MainFrame;

/** The options panel with the range mode: selects every step-th photo from start to end. */
@SuppressWarnings("serial")
public class ModePanel extends OptionsPanel {
	public final ModeToggle modeToggle = new ModeToggle(Localizer.get("Range")), alternateToggle = new ModeToggle(Localizer.get("Auto"));
	public final Range range = new Range();

	/** First, last and step of the range. */
	public static class Range {
		/**
		 * Start and end begin with a maximum of 0, so they hold only 0 until refresh widens them;
		 * step runs from 1 to 1000.
		 */
		final SpinnerNumberModel start = new SpinnerNumberModel(0, 0, 0, 1), end = new SpinnerNumberModel(0, 0, 0, 1),
				step = new SpinnerNumberModel(1, 1, 1000, 1);
		public int getStart() { return start.getNumber().intValue(); }
		public int getEnd() { return end.getNumber().intValue(); }
		public int getStep() { return step.getNumber().intValue(); }
	}

	public ModePanel(MainFrame owner) {
		super(owner);
		modeToggle.addItemListener(new SelectionToggleListener(this, owner));
		alternateToggle.addItemListener(e -> owner.setAutoMode(alternateToggle.isSelected()));
		add(modeToggle);
		add(alternateToggle);
		// The spinners edit the Range models directly, so Range getters always reflect the spinner
		// values.
		for (SpinnerNumberModel m : new SpinnerNumberModel[] {range.start, range.end, range.step}) add(new JSpinner(m));
	}

	/** Fits the range to the photos of the sequence. */
	public void refresh() {
		// Index of the last photo, or 0 for an empty sequence. Example: 10 photos give 9.
		int last = Math.max(0, owner.getSequence().size() - 1);
		range.start.setMaximum(last);
		range.end.setMaximum(last);
		if (range.getStart() > last) range.start.setValue(last);
		// An end of 0 counts as unset and jumps to the last photo, as does an end beyond it.
		if (range.getEnd() > last || range.getEnd() == 0) range.end.setValue(last);
	}

	public void selectMode(String mode) {
		enterSelectionMode(mode);
	}

	/** The range mode is off: the photos are deselected. */
	public void deselectMode(String mode) {
		clearSelection();
		// Clears the selection and shows the localized name of the mode as the title.
		titleLabel.setText(Localizer.get(mode));
	}
}
