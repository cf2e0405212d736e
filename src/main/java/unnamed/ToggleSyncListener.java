/*
 * Keeps a SyncedToggle's stored state in step with its source: any item event or property change
 * rereads the owner's state and fires a change notice with the old and new values.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ToggleSyncListener implements ItemListener, PropertyChangeListener {
   private ToggleSyncListener(SyncedToggle owner) {
      this.owner = owner;
   }

   public void itemStateChanged(ItemEvent e) {
      syncState();
   }

   private void syncState() {
      // Read before setState so the notice carries both values; the two can be equal.
      boolean oldState = SyncedToggle.getState(this.owner);
      SyncedToggle.setState(this.owner, this.owner.readState());
      this.owner.fireStateChanged(Boolean.valueOf(oldState), Boolean.valueOf(
            SyncedToggle.getState(this.owner)));
   }

   public final SyncedToggle owner;

   public ToggleSyncListener(SyncedToggle owner, ToggleSyncAccess access) {
      this(owner);
   }

   public void propertyChange(PropertyChangeEvent evt) {
      syncState();
   }
}
