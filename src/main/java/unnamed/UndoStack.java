/*
 * An undo history of invocation chains with nestable groups. begin saves the current mark and
 * starts a group at the current depth. commit either folds every chain pushed since then into a
 * target chain pushed as one entry, or just restores the mark. rollback pops the group's chains
 * and restores the mark. Each begin must be matched by exactly one commit, undoTo or rollback,
 * since each of these pops a saved mark.
 */
package unnamed;

import java.util.Stack;

/**
 * Define an undo stack.
 */
public class UndoStack {
	private Stack undoStack = new Stack();
	private Stack markStack = new Stack();
	/**
	 * markIndex is the depth where the open group starts, and depth counts the chains on the
	 * stack.
	 */
	private int markIndex = 0, depth = 0;
	private boolean changed;
	public void push(InvocationChain c) {
		undoStack.push(c);
		depth++;
	}
	public void undoTo(InvocationChain target, int size) {
		markIndex = ((Integer)markStack.pop()).intValue();
		// Chains are popped newest first and inserted at decreasing positions, so the target keeps
		// their original order. Example: a size of 3 inserts the newest at 2, then 1, then 0.
		while (size-- > 0) {
			InvocationChain c = pop();
			c.append(target);
			target.insert(c, size);
		}
		target.flush();
		push(target);
		changed = true;
	}

	public int pendingCount() {
		return depth - markIndex;
	}
	public void clear() {
		undoStack.removeAllElements();
		markStack.removeAllElements();
		markIndex = depth = 0;
	}
	public InvocationChain first() {
		return (InvocationChain)undoStack.elementAt(0);
	}
	public InvocationChain peek() {
		return (InvocationChain)undoStack.peek();
	}

	public boolean isChanged() {
		return changed;
	}

	public void commit(InvocationChain target, boolean modify) {
		if (modify) {
			// The count is taken before the mark is restored, because pendingCount depends on
			// markIndex.
			final int size = pendingCount();
			markIndex = ((Integer)markStack.pop()).intValue();
			for (int c = size; c-->0;) {
				InvocationChain s = pop();
				s.append(target);
				target.insert(s, c);
			} 
			target.flush();
			push(target);
			changed = true;
		} else {
			markIndex = ((Integer)markStack.pop()).intValue();
			changed = false;
		}
	}
	public void begin(InvocationChain c) {
		markStack.push(new Integer(markIndex));
		markIndex = depth;
		c.reset();
	}
	public InvocationChain pop() {
		// Popping below the group's start closes that group by restoring the enclosing mark.
		if (--depth < markIndex) {
			markIndex = ((Integer)markStack.pop()).intValue();
		}
		return (InvocationChain)undoStack.pop();
	}
	public void rollback(InvocationChain c) {
		while (depth > markIndex) pop();
		markIndex = ((Integer)markStack.pop()).intValue();
	}

}
