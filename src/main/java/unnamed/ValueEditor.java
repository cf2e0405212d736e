/*
 * Tracks a text component's text as a value and reports changes as "value" property events. One
 * FieldSyncFilter listens to the document, to focus, to the field's "document" property and, for a
 * JTextField, to actions. Package-level static helpers let other classes read and replace the
 * stored value, set the adjusting flag, repaint the field and move the document listener when the
 * field gets a new document. PropertyChangeSupport skips events whose old and new values are equal
 * and non-null.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JTextField;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/** Keeps the value of a text field, read from its text; listeners hear each change, while typing flagged as adjusting. */
public class ValueEditor {
    private final JTextComponent field;
    private final FieldSyncFilter sync = new FieldSyncFilter(this, null);
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private Document document;
    private Object value;
    private boolean adjusting;

    public ValueEditor(JTextComponent field) {
        this.field = field;
        this.value = readValue();
        attachDocument(this, field.getDocument());
        field.addFocusListener(sync);
        field.addPropertyChangeListener("document", sync);
        if (field instanceof JTextField) {
            ((JTextField) field).addActionListener(sync);
        }
    }

    /** The field's text now. */
    public Object readValue() {
        return field.getText();
    }

    /** True while the change comes from typing. */
    public boolean isAdjusting() {
        return adjusting;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    public void fireValueChanged(Object oldValue, Object newValue) {
        support.firePropertyChange("value", oldValue, newValue);
    }

    static void setAdjusting(ValueEditor e, boolean adjusting) {
        e.adjusting = adjusting;
    }

    static Object getValue(ValueEditor e) {
        return e.value;
    }

    static void setValue(ValueEditor e, Object value) {
        e.value = value;
    }

    static JTextComponent getTextComponent(ValueEditor e) {
        return e.field;
    }

    static void detachDocument(ValueEditor e) {
        // With no document attached, a call only sets the reference to null again.
        if (e.document != null) {
            e.document.removeDocumentListener(e.sync);
        }
        e.document = null;
    }

    /**
     * Replaces the reference without removing sync from an earlier document, so detachDocument
     * must come first; a null document throws when addDocumentListener is called on it.
     */
    static void attachDocument(ValueEditor e, Document document) {
        e.document = document;
        document.addDocumentListener(e.sync);
    }

    static void refresh(ValueEditor e) {
        e.field.repaint();
    }
}
