/*
 * Mirrors slider moves into the editor's text field, keeping the field's number type.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Writes the slider's value into the cell editor's text field. */
public class SliderChangeListener implements ChangeListener {
	final SliderCellEditor editor;

	public SliderChangeListener(SliderCellEditor editor) { this.editor = editor; }

	@Override
	public void stateChanged(ChangeEvent e) {
		// Leaves the field alone while the user types in it.
		if (editor.textField.hasFocus()) return;
		double v = editor.slider.getDoubleValue();
		// An Integer field gets the rounded value, so 2.6 becomes 3.
		editor.textField.setValue(editor.textField.getValue() instanceof Integer ? Integer.valueOf((int) Math.round(v)) : Double.valueOf(v));
	}
}
