package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A registry that maps cell coordinates to grid entries, fallbacks and
 * handlers.
 *
 */

public final class ConverterRegistry {

	private final Map<RecordTable, GridBatch> entryMap;
	private GridBatch[] sortedCache;
	private final List<Handler> handlers;
	private final StatusRecord[] fallbacks;
	private static final Comparator<GridBatch> entryComparator = new EntryComparator();

	private ConverterRegistry(final RecordTable[] grids, final Key[] cells, final Handler[] handlersArr, final StatusRecord[] fallbacks) {
		final int length = grids.length;
		if (length != cells.length) {
			throw new IllegalArgumentException(ErrorText.decode("") + length
					+ MissingText.decode("") + cells.length + "");
		}
		handlers = toList(handlersArr);
		this.fallbacks = fallbacks;
		final Map<RecordTable, GridBatch> map = new HashMap<RecordTable, GridBatch>(
				(3 * length) / 2);
		for (int i = 0; i < length; i++) {
			final RecordTable grid = grids[i];
			map.put(grid, new GridBatch(grid, cells[i]));
		}
		entryMap = map;
	}

	/**
	 * Creates a registry, or an empty one when all given arrays are empty.
	 */
	public static ConverterRegistry create(final RecordTable[] grids, final Key[] cells, final Handler[] handlers, final StatusRecord[] fallbacks) {
		if (grids.length + cells.length + handlers.length + fallbacks.length < 1) {
			return empty();
		}
		return new ConverterRegistry(grids, cells, handlers, fallbacks);
	}

	private static <Z> List<Z> toList(final Z[] in) {
		final List<Z> result = new ArrayList<Z>(in.length);
		for (int i = 0; i < in.length; i++) {
			result.add(in[i]);
		}
		return result;
	}

	/**
	 * Looks up the entry for the override cell of the given element.
	 *
	 * @param ca
	 *            The element to lookup an entry for.
	 * @return The matching entry. Null is returned if there is no override
	 *         cell, the override cell is not the element's own position, or
	 *         nothing matches it.
	 */
	public Result lookup(final ManagedElement ca) {
		final Key override = ca.getState().getBinding().getKey();
		if (override == null) {
			return null;
		}
		final int x = override.getRow();
		final int y = override.getColumn();
		if (ca.getId() != x || ca.getLevel() != y) {
			// this shouldn't happen
			return null;
		}
		final GridBatch[] entries = sortedEntries();
		for (int i = 0; i < entries.length; i++) {
			final GridBatch ce = entries[i];
			if (ce.isAt(x, y)) {
				return ce.getGrid();
			}
		}
		for (final StatusRecord n : fallbacks) {
			if (n.accepts(x, y)) {
				return n;
			}
		}
		for (final Handler pn : handlers) {
			if (pn.accepts(x, y)) {
				return pn;
			}
		}
		return null;
	}

	/**
	 * Search the handler for a matching columnn and row. Only the columnn and
	 * row indices are used for comparing.
	 * 
	 * @param x
	 *            the columnn index
	 * @param y
	 *            the row index
	 * @return the handler or null if no handler is found.
	 */
	public Handler findHandler(final int x, final int y) {
		for (final Handler n : handlers) {
			if (n.accepts(x, y)) {
				return n;
			}
		}
		return null;
	}

	/**
	 * Adds the element to the entry at the given cell and returns that entry's
	 * grid.
	 * 
	 * @param cell
	 *            the cell to match.
	 * @param ca
	 *            the element to add.
	 * @return the grid of the matching entry.
	 */
	public RecordTable resolve(final Key cell, final ManagedElement ca) {
		final GridBatch entry = findFor(sortedEntries(), cell);
		entry.addCell(ca);
		return entry.getGrid();
	}

	/**
	 * Remove the given table.
	 *
	 * @param g the table to remove
	 */
	public void remove(final RecordTable g) {
		final GridBatch cd = entryMap.remove(g);
		if (cd == null) {
			throw new IllegalStateException(MissingText.decode(""));
		}
		sortedCache = null;
		cd.finishAll();
	}

	/**
	 * Takes the first match for the given columnn and row index and removes its
	 * handler.
	 */
	public Match takeMatch(final int x, final int y) {
		for (final Iterator<Handler> it = handlers.iterator(); it.hasNext();) {
			final Handler candidate = it.next();
			if (candidate.isInRange(x, y)) {
				handlers.remove(candidate);
				return candidate.getMatch();
			}
		}
		final String cos = new Key(x, y, false, false).describe();
		throw new IllegalArgumentException(ErrorText.decode("") + cos
				+ MissingText.decode(""));
	}

	public void add(final Handler pn) {
		handlers.add(pn);
	}

	public static ConverterRegistry empty() {
		final ConverterRegistry ret = new ConverterRegistry(new RecordTable[0],
				new Key[0], new Handler[0], new StatusRecord[0]);
		return ret;
	}

	private GridBatch[] sortedEntries() {
		if (sortedCache == null) {
			final GridBatch[] out = new GridBatch[entryMap.size()];
			entryMap.values().toArray(out);
			Arrays.sort(out, entryComparator);
			sortedCache = out;
		}
		return sortedCache;
	}

	private static GridBatch findFor(final GridBatch[] entries,
			final Key cell) {
		final int x = cell.getRow();
		final int y = cell.getColumn();
		for (int i = 0; i < entries.length; i++) {
			final GridBatch e = entries[i];
			if (e.isAt(x, y)) {
				return e;
			}
		}
		throw new RuntimeException(ErrorText.decode(""));
	}
}
