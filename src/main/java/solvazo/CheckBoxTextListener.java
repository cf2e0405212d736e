package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileNameUtil;

/**
 * Adds or removes the photo name in the text field when the check box changes.
 */
class CheckBoxTextListener implements ItemListener {
	final MainFrame app;
	final JTextField textfield;
	final int[] indices;

	CheckBoxTextListener(MainFrame app, JTextField textField, int[] indexes) {
		this.app = app;
		textfield = textField;
		indices = indexes;
	}  // end of constructor

	@Override
	public void itemStateChanged(ItemEvent e) {
		JCheckBox cb = (JCheckBox)e.getSource();
		if (cb.isSelected()) {
			//Add the name
			textfield.setText(FileNameUtil.appendName(app.photos.get(indices[0]).getName(), textfield.getText()));
		} else {
			//Remove the name
			textfield.setText(FileNameUtil.removeName(app.photos.get(indices[0]).getName(), textfield.getText()));
		}
	}
}
