package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 *   Catches relevant key events and handles them so that the cell slider can be
 *   used by keyboard
 *  
 */
public class CellEditorKeyHandler extends KeyAdapter {
	public final SliderCellEditor editor;

	public CellEditorKeyHandler(final SliderCellEditor editor) {
		this.editor = editor;
	}

	@Override
    public void keyPressed(final KeyEvent e) {
		final JComponent tf = (JTextField) e.getComponent();
		/*
		 * Enter, arrow down, page up, page down and tab commit the edited
		 * value.
		 */
		final int code = e.getKeyCode();
		new DefaultFocusManager();

		switch (code) {
		case KeyEvent.VK_ENTER:
		case KeyEvent.VK_DOWN:
		case KeyEvent.VK_PAGE_DOWN:
		case KeyEvent.VK_PAGE_UP:
		case KeyEvent.VK_TAB:
			editor.stopCellEditing();
		}

		/*
		 * Cancel on pressing the cancel key (code 3) or the escape key.
		 */
		if ((code == 3) || (code == KeyEvent.VK_ESCAPE)) {
			editor.cancelCellEditing();
		}
	}
}
