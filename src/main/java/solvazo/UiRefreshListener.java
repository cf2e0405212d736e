/*
 * Refreshes the file tree's UI model on every property change it receives, ignoring the event's
 * name and values.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.FileTreeModel;

class UiRefreshListener implements PropertyChangeListener {
  final MainFrame frame;

  UiRefreshListener(MainFrame frame) {
    this.frame = frame;
  }

  @Override
  public void propertyChange(PropertyChangeEvent event) {
    ((FileTreeModel) frame.getTree().getUI()).refresh();
  }
}
