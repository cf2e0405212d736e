/*
 * Keeps one SubscriptionHandle slot per element of an ElementSource and creates a slot's handle
 * only when ensureSlot asks for that index. initSlots must run first to fill the list with nulls.
 * The static helpers insert null slots, release one slot, or remove a range, keeping the list in
 * step with the underlying elements. disposeAll unbinds every live handle and drops the list,
 * after which initSlots is needed again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy handle list for an element list: item slots remain null until first requested.
 */
public final class LazyElementList {

    public final ElementSource items;
    private List<SubscriptionHandle> slots;
    private final AbstractDimensioned owner;

    public LazyElementList(ElementSource items, AbstractDimensioned owner) {
        this.items = items;
        this.owner = owner;
    }

    public void initSlots() {
        // The list is sized from the current element count, and every slot starts as null.
        int sz = ElementSource.getElements(items).size();
        slots = new ArrayList<SubscriptionHandle>(sz);
        for (int i = 0; i < sz; i++)
            slots.add(null);
    }

    public void ensureSlot(int index) {
        if (slots.get(index) == null) {
            // A new handle receives this list and the element at the same index; an existing
            // handle is reused.
            SubscriptionHandle slot = new SubscriptionHandle(this, items.getElement(index));
            slots.set(index, slot);
        }
    }

    private void disposeSlot(int index) {
        SubscriptionHandle slot = slots.get(index);
        if (slot != null)
            slot.unbind();
        // The slot stays in place as null, so the indexes after it do not shift.
        slots.set(index, null);
    }

    private void insertNulls(int start, int length) {
        // Inserting at the same start each time is fine because every inserted value is null.
        for (int i = 0; i < length; i++)
            slots.add(start, null);
    }

    private void removeRange(int start, int length) {
        // Removing at start repeatedly takes out the next slot each time, because later slots
        // shift down.
        while (length-- > 0) {
            SubscriptionHandle slot = slots.remove(start);
            if (slot != null)
                slot.unbind();
        }
    }

    public void disposeAll() {
        for (SubscriptionHandle handle : slots) {
            if (handle != null)
                handle.unbind();
        }
        slots = null;
    }

    public void notifyRemoved(SubscriptionHandle slot) {
        // Finds the handle's current position, which may have moved after inserts or removals; a
        // handle not in the list yields -1, which is passed on unchanged.
        int start = slots.indexOf(slot);
        items.fireElementChanged(start, owner.getLevel());
    }

    public static AbstractDimensioned getOwner(LazyElementList obj) {
        return obj.owner;
    }

    public static void insertSlots(LazyElementList obj, int start, int length) {
        obj.insertNulls(start, length);
    }

    public static void releaseSlot(LazyElementList obj, int index) {
        obj.disposeSlot(index);
    }

    public static void removeSlots(LazyElementList obj, int start, int length) {
        obj.removeRange(start, length);
    }
}
