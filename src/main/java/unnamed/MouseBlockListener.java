/*
 * A mouse adapter that answers a press, rather than a full click, by stopping the editor's
 * editing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Catches clicks beside the cell editor's popup: a click there ends the editing and keeps the value. */
public class MouseBlockListener extends MouseAdapter {
	final SliderCellEditor editor;

	public MouseBlockListener(SliderCellEditor editor) { this.editor = editor; }

	@Override
	public void mousePressed(MouseEvent e) { editor.stopCellEditing(); }
}
