/*
 * update swaps in a new value and reports a change by a type-specific comparison, while attach and
 * detach keep an ordered set of consumers. notifyListener walks down through consumers and their
 * consumers, clearing each one and reporting it with its depth, 0 for this entry.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** A cell's entry in the evaluation cache: its value, and the formula cells whose results use it. */
public abstract class TileFlag {

    public static final TileFlag[] EMPTY = {};

    private final Set<CompositeNode> consumers = new LinkedHashSet<>();
    private TileValue value;

    /** Sets the value; tells whether it differs from the one before. */
    public final boolean update(MarkerInterface newValue) {
        // The comparison runs before the assignment, so the first non-null value after null always
        // counts as changed.
        boolean changed = !sameValue(value, newValue);
        value = (TileValue) newValue;
        return changed;
    }

    public final TileValue getValue() {
        return value;
    }

    /** Forgets the value. */
    protected final void reset() {
        value = null;
    }

    /** Notes a formula cell whose result uses this cell. */
    public final void attach(CompositeNode consumer) {
        consumers.add(consumer);
    }

    public final void detach(CompositeNode consumer) {
        // Detaching a consumer that was never attached, or detaching it twice, throws with the
        // consumer's text as message.
        if (!consumers.remove(consumer)) {
            throw new IllegalStateException(consumer.toString());
        }
    }

    /** Clears the results of the formula cells that use this cell, and of those that use them, telling the listener. */
    public final void notifyListener(TileListener listener) {
        clearConsumers(listener, 0);
    }

    private void clearConsumers(TileListener listener, int depth) {
        if (listener != null) {
            listener.onCleared(this, depth);
        }
        // Iterates a copy, so consumers may attach or detach during clear; each consumer is cast
        // to TileFlag to go one level deeper.
        for (CompositeNode consumer : consumers.toArray(new CompositeNode[0])) {
            consumer.clear();
            ((TileFlag) consumer).clearConsumers(listener, depth + 1);
        }
    }

    private static boolean sameValue(TileValue a, MarkerInterface b) {
        // Nulls or differing classes fall back to identity, so null equals only null and an
        // IntegerValue never equals a StringResult; classes not handled below also compare by
        // identity.
        if (a == null || b == null || a.getClass() != b.getClass()) {
            return a == b;
        }
        if (a instanceof IntegerValue) {
            return ((IntegerValue) a).value() == ((IntegerValue) b).value();
        }
        if (a instanceof StringResult) {
            return ((StringResult) a).getString().equals(((StringResult) b).getString());
        }
        if (a instanceof ColorValue) {
            return ((ColorValue) a).getColor() == ((ColorValue) b).getColor();
        }
        return a == b;
    }
}
