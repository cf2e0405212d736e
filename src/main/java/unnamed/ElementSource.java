/*
 * Keeps an owner's elements in a list and a LazyElementList of slots in step with it, index for
 * index, and fires indexed change events to listeners.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

/** Elements of an owner; each is watched in the owner's registry, and listeners hear of each change as ("element", index, level). */
public class ElementSource {
    private final List<Object> elements = new ArrayList<>();
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private final LazyElementList slots;

    public ElementSource(AbstractDimensioned owner) {
        slots = new LazyElementList(this, owner);
        slots.initSlots();
    }

    /**
     * The element goes in first, because the new slot's index comes from the list size.
     */
    public void add(Object element) {
        elements.add(element);
        LazyElementList.insertSlots(slots, elements.size() - 1, 1);
        slots.ensureSlot(elements.size() - 1);
    }

    /**
     * Removes the slot at the same index, so the slots that follow shift down together with their
     * elements.
     */
    public void remove(int index) {
        elements.remove(index);
        LazyElementList.removeSlots(slots, index, 1);
    }

    public Object getElement(int index) {
        return elements.get(index);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    /**
     * The old value is null, so PropertyChangeSupport fires every time, even when the level
     * repeats.
     */
    public void fireElementChanged(int index, int level) {
        support.fireIndexedPropertyChange("element", index, null, level);
    }

    /**
     * Returns the live list, not a copy.
     */
    static List<Object> getElements(ElementSource s) {
        return s.elements;
    }
}
