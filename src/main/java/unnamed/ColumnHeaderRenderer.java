/*
 * One label is reused to paint every header cell of a table: centred text on opaque dark grey,
 * with a divider line at the bottom and right. The active flag is shared by all the columns it
 * paints, so activate and deactivate dim or brighten the whole header when it is next painted.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/** Header of a table column; an active column shows its name bright, an inactive one dimmed. */
public class ColumnHeaderRenderer extends JLabel implements TableCellRenderer {
	private static final long serialVersionUID = 1L;
	protected boolean active = true;

	public ColumnHeaderRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
		setOpaque(true);
		setBackground(new Color(55, 55, 55));
		setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, new Color(30, 30, 30)));
	}

	public void activate() { active = true; }
	public void deactivate() { active = false; }

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
		// A null header value shows as empty text; the selection, focus, row and column arguments
		// are ignored.
		setText(value == null ? "" : value.toString());
		setForeground(active ? new Color(220, 220, 220) : new Color(110, 110, 110));
		return this;
	}
}
