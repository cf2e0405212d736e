/*
 * Keeps an array of child flags and an optional guard, attaching itself to each child it takes and
 * detaching from each child it drops. setChildren works out which old children are absent from the
 * new array, and clear detaches from every child. handle clears the node and notifies the listener
 * once the guard's test passes.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds child nodes and an optional guard condition. The node stays pending
 * while it has children or while the guard is not ready.
 */
public final class CompositeNode extends TileFlag {
    private Condition guard;
    private TileFlag[] children;

    private void detachChildren(final TileFlag[] nextChildren) {
        final TileFlag[] oldChildren = this.children;
        final int added = nextChildren.length;

        // New children are attached first, so a child present in both arrays gets attach again and
        // is never detached.
        for (int i = 0; i < added; i++) {
            nextChildren[i].attach(this);
        }

        if (oldChildren == null) {
            return;
        }
        final int removed = oldChildren.length;
        if (removed < 1) {
            return;
        }

        final Set retain;
        if (added < 1) {
            retain = Collections.emptySet();
        } else {
            // A hash set of the new children makes each membership test constant time; its
            // capacity is added*3/2, e.g. 4 new children give 6.
            retain = new HashSet(added * 3 / 2);
            for (int i = 0; i < added; i++) {
                retain.add(nextChildren[i]);
            }
        }

        for (int i = 0; i < removed; i++) {
            final TileFlag child = oldChildren[i];

            if (!retain.contains(child)) {
                child.detach(this);
            }
        }
    }

    public void clear() {
        final TileFlag[] myChildren = children;
        if (myChildren != null) {
            // Detaches in reverse array order, then drops the array and calls reset.
            for (int i = myChildren.length - 1; i >= 0; i--) {
                myChildren[i].detach(this);
            }
        }
        children = null;
        reset();
    }

    public boolean hasPending() {
        if (children != null && children.length > 0) {
            return true;
        }
        return guard == null ? false : !guard.isReady();
    }

    public void init(final MarkerInterface marker, final TileFlag[] children, final Condition guard) {
        // update runs before setChildren and the guard is set last, so the old guard is still in
        // place while children are attached.
        update(marker);
        setChildren(children);
        this.guard = guard;
    }

    public void handle(final IntPairKey param,
                       final int context,
                       final int scriptId,
                       final TileListener listener) {

        if (guard != null && guard.test(param, context, scriptId)) {
            clear();
            notifyListener(listener);
        }
    }

    public void setChildren(final TileFlag[] newChildren) {
        // A null array counts as empty for detaching, so every old child is detached, yet the
        // field itself becomes null rather than EMPTY.
        detachChildren(newChildren == null ? TileFlag.EMPTY : newChildren);
        children = newChildren;
    }
}
