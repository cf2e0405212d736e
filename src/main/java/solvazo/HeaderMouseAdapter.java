/*
 * Handles presses on the table header. It records the pressed column in the shared
 * MainFrame.clickedColumn. On a popup trigger it shows the header menu; on any other press it
 * forwards a click to the column's clickable header renderer.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

import unnamed.ClickableHeaderRenderer;
import unnamed.PopupTriggerDetector;

/**
 * Mouse listener for table header
 */
class HeaderMouseAdapter extends MouseAdapter {
    final MainFrame owner;

    HeaderMouseAdapter(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Recorded before either branch, so it holds the last pressed column whether or not a menu
        // appears.
        MainFrame.clickedColumn = owner.table.columnAtPoint(e.getPoint());

        if (PopupTriggerDetector.isPopupTrigger(e)) {
            // The menu appears only from column baseColumn + 4 onward; presses on earlier columns
            // show no popup.
            if (MainFrame.clickedColumn >= PhotoTableModel.baseColumn + 4) {
                owner.headerMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        } else {
            // The header renderer is cast to ClickableHeaderRenderer; a column without its own
            // header renderer yields null and the click is ignored.
            ClickableHeaderRenderer renderer = (ClickableHeaderRenderer)((JTableHeader)e.getSource()).getColumnModel().getColumn(MainFrame.clickedColumn).getHeaderRenderer();
            if (renderer != null) {
                renderer.click();
                ((JTableHeader)e.getSource()).repaint();
            }
        }
    }
}
