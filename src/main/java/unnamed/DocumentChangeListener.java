/*
 * Every insert, remove or attribute change of the text field's document funnels into changed(),
 * which parses the text and moves the editor's slider.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Moves the cell editor's slider to the number typed into its text field. */
public class DocumentChangeListener implements DocumentListener {
	final SliderCellEditor editor;

	public DocumentChangeListener(SliderCellEditor editor) { this.editor = editor; }

	private void changed() {
		// While the slider reports a drag in progress, the typed text is ignored and the slider
		// keeps its own value.
		if (editor.slider.getValueIsAdjusting()) return;
		try {
			// The text goes through removeChar with ',' and is then trimmed before being parsed as
			// a double.
			editor.slider.setValue(Double.parseDouble(SliderCellEditor.removeChar(editor.textField.getText(), ',').trim()));
		} catch (NumberFormatException e) {
			// not a number (yet): the slider stays
		}
	}

	public void insertUpdate(DocumentEvent e) { changed(); }
	public void removeUpdate(DocumentEvent e) { changed(); }
	public void changedUpdate(DocumentEvent e) { changed(); }
}
