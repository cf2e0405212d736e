/*
 * Renders Swing table cells as left-aligned text in a dark grey background with green-grey text.
 * The font size comes from the shared DisplayScale, the tooltip shows the cell's full text, and
 * selected cells get both colours brightened.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import solvazo.DisplayScale;

public class DarkTableCellRenderer extends DefaultTableCellRenderer {
    public DarkTableCellRenderer() {
        this.setHorizontalAlignment(SwingConstants.LEFT);
    }
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
        // The parent call sets the text and the selection colours first, so the colours set below
        // replace them.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setBackground(new Color(0x3C, 0x3c, 0x3c));
        setForeground(new Color(0x96, 0xb4, 0x96));
        Font font = getFont();
        // Keeps the current font style but takes the size from DisplayScale on every render.
        setFont(font.deriveFont(font.getStyle(), DisplayScale.getInstance().getFontSize()));
        setOpaque(true);
        if (value != null) {
        	setToolTipText(value.toString());
        } else {
        	setToolTipText(null);
        }
        setOpaque(true);
        if (isSelected) {
            // Brightens the colours just set, so a selected cell shows a lighter shade of the same
            // scheme instead of the table's selection colours.
            setBackground(getBackground().brighter());
            setForeground(getForeground().brighter());
        }
        return this;
    }
}
