/*
 * Wraps a Swing button and keeps a cached selected state beside the button's live one. The
 * constructor hands this toggle to an item listener on the button, and the static getState and
 * setState let package code read and change the cache. Listeners hear of changes only through
 * fireStateChanged.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.AbstractButton;

/** Keeps the selected state of a toggle button and tells listeners when it changes. */
public class SyncedToggle {
    private final AbstractButton button;
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private boolean state;

    public SyncedToggle(AbstractButton button) {
        this.button = button;
        this.state = button.isSelected();
        button.addItemListener(new ToggleSyncListener(this, null));
    }

    /** The button's state now. */
    public boolean readState() {
        return button.isSelected();
    }

    public boolean isSelected() {
        return state;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    public void fireStateChanged(Boolean oldState, Boolean newState) {
        // PropertyChangeSupport sends nothing when the old and new values are equal and non-null.
        support.firePropertyChange("selected", oldState, newState);
    }

    static boolean getState(SyncedToggle t) {
        return t.state;
    }

    static void setState(SyncedToggle t, boolean state) {
        t.state = state;
    }
}
