/*
 * Refreshes the owning FileTreeModel's view whenever an action event fires, whatever the event
 * contains.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RefreshActionListener implements ActionListener {
    public final FileTreeModel owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.view.refresh();
    }

    public RefreshActionListener(FileTreeModel owner) {
        this.owner = owner;
    }
}
