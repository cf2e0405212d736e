/*
 * Recolours a text field whenever text is inserted or removed: light gray while the text is blank,
 * the theme's placeholder colour otherwise.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import solvazo.Theme;

public class PlaceholderListener implements DocumentListener {
    public JTextField textField;

    public PlaceholderListener(JTextField textField) {
        this.textField = textField;
    }

    /**
     * Every caller here passes the listener's own textField.
     */
    private void updatePlaceholder(JTextField textField) {
        var text = textField.getText();
        if (TextUtil.isBlank(text)) {
            textField.setForeground(Color.LIGHT_GRAY);
        } else {
            textField.setForeground(Theme.PLACEHOLDER);
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        updatePlaceholder(textField);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        updatePlaceholder(textField);
    }

    /**
     * Attribute-only changes leave the text as it is, so the colour is not updated.
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
    }
}
