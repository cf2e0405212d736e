/*
 * Selection options beside the main frame's table: three mode toggles, three check boxes, a filter
 * field, a help button and two labels, laid out two per row. Each toggle and the name check box
 * gets a listener holding this panel and the frame, and those listeners call back into the mode,
 * entry and status methods here. Names in entries are shown joined in the status line, in the info
 * or the warning colour.
 */
package unnamed;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import solvazo.Colors;
import solvazo.Localizer;
import solvazo.MainFrame;

/**
 * The selection options beside the table: toggles for the selection modes, the name filter or pattern,
 * the mode chosen and a status line with the entries and notes of the toggles.
 */
@SuppressWarnings("serial")
public class OptionsPanel extends JPanel implements ListOwner, PanelController, CommandPanel {
	public final MainFrame owner;
	public final ModeToggle selectionToggle = new ModeToggle(Localizer.get("Select on preview")),
			primaryToggle = new ModeToggle(Localizer.get("Primary")), secondaryToggle = new ModeToggle(Localizer.get("Secondary"));
	public final JCheckBox checkBox = new JCheckBox(Localizer.get("All names")), includeBox = new JCheckBox(Localizer.get("Include")),
			excludeBox = new JCheckBox(Localizer.get("Exclude"));
	public final JTextField filterField = new JTextField();
	public final JLabel titleLabel = new JLabel(" ");
	public final TooltipLabel statusLabel = new TooltipLabel(" ");
	/** The entries the list toggle added. */
	public final List<String> entries = new ArrayList<>();

	public OptionsPanel(MainFrame owner) {
		// Zero rows with two columns lets GridLayout add as many rows as the components need,
		// filling each row left to right.
		super(new GridLayout(0, 2));
		this.owner = owner;
		selectionToggle.addItemListener(new PreviewSelectionListener(this, owner));
		primaryToggle.addItemListener(new SelectionItemListener(this, owner));
		secondaryToggle.addItemListener(new SelectionListener(this, owner));
		checkBox.addItemListener(new ToggleListener(this, owner));
		StyledButton help = new StyledButton("?");
		help.addActionListener(new ClickHandler(this, Localizer.get("Draw a rectangle on the preview to crop; a double click resets it.")));
		// The array order fixes each cell: the toggles and check boxes fill three rows, then the
		// filter field sits beside the help button, and the title and status labels share the last
		// row.
		for (JComponent c : new JComponent[] {selectionToggle, primaryToggle, secondaryToggle, checkBox, includeBox, excludeBox, filterField, help, titleLabel, statusLabel})
			add(c);
	}

	/** Deselects the photos. */
	public void clearSelection() {
		owner.clearSelection();
	}

	/** Shows the mode that a toggle switched on. */
	public void enterSelectionMode(String mode) {
		// Only the title changes here; unlike leaveSelectionMode, it leaves the frame's photo
		// selection mode alone.
		titleLabel.setText(Localizer.get(mode));
	}

	/** Leaves the selection on the preview. */
	public void leaveSelectionMode(String mode) {
		owner.setPhotoSelectionMode(false);
		titleLabel.setText(Localizer.get(mode));
	}

	public void addEntry(String name) {
		// Duplicates are kept, and the status line always shows the whole list joined by ", ":
		// adding a, then b, shows "a, b".
		entries.add(name);
		showInfo(String.join(", ", entries));
	}

	public void removeEntry(String name) {
		// Removes only the first equal entry; a name that is not in the list leaves it unchanged,
		// but the status line is still refreshed.
		entries.remove(name);
		showInfo(String.join(", ", entries));
	}

	public void showInfo(String text) {
		statusLabel.setForeground(Colors.neutral);
		statusLabel.setText(Localizer.get(text));
	}

	public void showWarning(String text) {
		// Like showInfo, this passes the text, joined entry lists included, through Localizer.get;
		// the two differ only in the foreground colour.
		statusLabel.setForeground(Colors.tooHigh);
		statusLabel.setText(Localizer.get(text));
	}

	/** All toggles off, no entries. */
	public void reset() {
		for (ModeToggle t : new ModeToggle[] {selectionToggle, primaryToggle, secondaryToggle}) t.setSelected(false);
		entries.clear();
		showInfo(" ");
	}

	/** A fixed filter: the field shows it and can't be edited. */
	public void setFilter(String filter) {
		filterField.setText(filter);
		filterField.setEditable(false);
	}

	/** A pattern the user may edit. */
	public void setPattern(String pattern) {
		filterField.setText(pattern);
		filterField.setEditable(true);
	}
}
