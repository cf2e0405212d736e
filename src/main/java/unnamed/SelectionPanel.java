/*
 * Swing panel that holds a table, an editor and a read-only value set, plus a combo box and its
 * item model that are filled in later. The package-level static accessors let other code in the
 * package read and replace the combo box and model, check read-only membership and force a
 * relayout. The combo box and model start as null, so getCurrentValue returns null until
 * setComboBox has run.
 */
package unnamed;

import java.awt.Component;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/** Picks a value from a table or from a combo box of the table's items; values of the read-only set are edited read-only. */
public class SelectionPanel extends JPanel {
    /** The table of values: the source of its selection events. */
    public interface Table {
        Component createEditor(Object value);
    }

    /** Edits the selected value. */
    public interface Editor {
        void setReadOnly(boolean readOnly);

        boolean isEditing();

        void stopEditing(Object value, Object reason);
    }

    private final Table table;
    private final Editor editor;
    /**
     * Kept by reference as given to the constructor; later changes to that set show up here.
     */
    private final Set<?> readOnly;
    private JComboBox comboBox;
    private ComboItemModel comboModel;

    public SelectionPanel(Table table, Editor editor, Set<?> readOnly) {
        this.table = table;
        this.editor = editor;
        this.readOnly = readOnly;
    }

    /** The value selected in the combo box, null before it is made. */
    public Object getCurrentValue() {
        // Reads the selection live from the combo box, so no stored copy can go stale.
        return comboBox == null ? null : comboBox.getSelectedItem();
    }

    static Table getTable(SelectionPanel p) {
        return p.table;
    }

    static Editor getEditor(SelectionPanel p) {
        return p.editor;
    }

    /**
     * Delegates to Set.contains on the set given to the constructor, so its equality rules decide
     * membership.
     */
    static boolean isReadOnly(SelectionPanel p, Object value) {
        return p.readOnly.contains(value);
    }

    /**
     * Revalidates before repainting so the layout is redone before the panel is drawn again.
     */
    static void refresh(SelectionPanel p) {
        p.revalidate();
        p.repaint();
    }

    static JComboBox getComboBox(SelectionPanel p) {
        return p.comboBox;
    }

    static void setComboBox(SelectionPanel p, JComboBox box) {
        p.comboBox = box;
    }

    static ComboItemModel getComboModel(SelectionPanel p) {
        return p.comboModel;
    }

    static void setComboModel(SelectionPanel p, ComboItemModel model) {
        p.comboModel = model;
    }
}
