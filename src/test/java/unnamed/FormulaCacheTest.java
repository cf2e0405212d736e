/*
 * Exercises TileCacheManager as a formula cache: entries for input cells, formula states that list
 * what they depend on, and requestTile. requestTile writes a cell's new value and clears every
 * formula depending on it, directly or through other formulas. A third test checks ObjectRegistry,
 * which ties named TileValueFactory instances to one shared owner and rebinds them when created
 * again. cell builds the cell descriptions requestTile takes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FormulaCacheTest {

    /** A cell made by the test: row, column, type (0 number, 2 formula, 3 blank) and number. */
    private static TileKey cell(int row, int column, int type, double number) {
        // The row comes back from getWidth and the column from getHeight; text, boolean and error
        // code are fixed.
        return new TileKey() {
            public int getWidth() { return row; }
            public int getHeight() { return column; }
            public int getType() { return type; }
            public double getNumber() { return number; }
            public String getText() { return null; }
            public boolean getBoolean() { return false; }
            public int getErrorCode() { return 0; }
        };
    }

    @Test
    void changedInputClearsResultsOfFormulasThatUseIt() {
        TileCacheManager cache = new TileCacheManager(null);
        // Asking again with an equal value returns the same entry, while a different value for the
        // same cell is refused with IllegalStateException.
        TileEntry a1 = cache.obtainTile(0, 0, 0, 0, new IntegerValue(1));
        assertSame(a1, cache.obtainTile(0, 0, 0, 0, new IntegerValue(1)));
        assertThrows(IllegalStateException.class, () -> cache.obtainTile(0, 0, 0, 0, new IntegerValue(2)));

        TileKey b1 = cell(0, 1, 2, 0);
        CompositeNode formula = cache.getTileState(b1);
        // This builds a chain: formula reads a1, and user reads formula, each holding a cached
        // value.
        formula.init(new IntegerValue(10), new TileFlag[] { a1 }, null);
        CompositeNode user = cache.getTileState(cell(0, 2, 2, 0));
        user.init(new IntegerValue(20), new TileFlag[] { formula }, null);

        // Writing 1, the value a1 already holds, leaves the formula's 10 in place. Writing 5
        // changes a1 and clears both formula and user, which reaches a1 only through formula.
        cache.requestTile(0, 0, cell(0, 0, 0, 1));
        assertEquals(10, ((IntegerValue) formula.getValue()).value());
        cache.requestTile(0, 0, cell(0, 0, 0, 5));
        assertEquals(5, ((IntegerValue) a1.getValue()).value());
        assertNull(formula.getValue());
        assertNull(user.getValue());
        assertThrows(IllegalStateException.class, () -> a1.detach(formula));
    }

    @Test
    void valueInUsedBlankCellClearsFormula() {
        TileCacheManager cache = new TileCacheManager(null);
        CompositeNode formula = cache.getTileState(cell(3, 3, 2, 0));
        // The condition matches only cell (0, 2) of book and sheet (0, 0); returning false from
        // isReady keeps the formula pending.
        Condition usesC1 = new Condition() {
            public boolean test(IntPairKey bookSheet, int row, int column) {
                return bookSheet.equals(new IntPairKey(0, 0)) && row == 0 && column == 2;
            }
            public boolean isReady() { return false; }
        };
        formula.init(new IntegerValue(7), TileFlag.EMPTY, usesC1);
        assertEquals(true, formula.hasPending());
        // A write to (0, 1) misses the condition and keeps 7, while a write to (0, 2) matches and
        // clears the value.
        cache.requestTile(0, 0, cell(0, 1, 0, 4));
        assertEquals(7, ((IntegerValue) formula.getValue()).value());
        cache.requestTile(0, 0, cell(0, 2, 0, 4));
        assertNull(formula.getValue());
        // Type 3 marks the cell blank, which valueFor maps to SentinelValue.EMPTY.
        cache.requestTile(0, 0, cell(0, 2, 3, 0));
        assertSame(SentinelValue.EMPTY, TileValueFactory.valueFor(cell(0, 2, 3, 0)));
    }

    @Test
    void registryBindsEvaluatorsToOneSharedCache() throws LookupException {
        // create gives every listed factory the same owner, and factories are looked up there by
        // name; an unknown name throws LookupException.
        TileValueFactory one = new TileValueFactory(null);
        TileValueFactory two = new TileValueFactory(null);
        ObjectRegistry.create(new String[] { "a", "b" }, new TileValueFactory[] { one, two });
        ObjectRegistry registry = one.getOwner();
        assertSame(registry, two.getOwner());
        assertSame(two, registry.lookup("b"));
        assertThrows(LookupException.class, () -> registry.lookup("c"));

        // Creating again with only one releases two, whose owner becomes ObjectRegistry.EMPTY, and
        // the old registry then refuses lookups. Repeated names or a factory listed twice throw
        // IllegalArgumentException. A factory built with a listener makes create throw a
        // RuntimeException.
        ObjectRegistry.create(new String[] { "a" }, new TileValueFactory[] { one });
        assertSame(ObjectRegistry.EMPTY, two.getOwner());
        assertThrows(IllegalStateException.class, () -> registry.lookup("b"));
        assertThrows(IllegalArgumentException.class,
                () -> ObjectRegistry.create(new String[] { "a", "a" }, new TileValueFactory[] { one, two }));
        assertThrows(IllegalArgumentException.class,
                () -> ObjectRegistry.create(new String[] { "a", "b" }, new TileValueFactory[] { one, one }));
        assertThrows(RuntimeException.class, () -> ObjectRegistry.create(new String[] { "a", "b" },
                new TileValueFactory[] { one, new TileValueFactory(new TileListenerStub()) }));
    }

    /**
     * Every method is empty; the class only gives the factory in the last check a non-null
     * listener.
     */
    private static final class TileListenerStub implements TileListener {
        public void onEntryAdded(int sheet, int row, int column, TileEntry entry) { }
        public void onValueChanged(int sheet, int row, int column, TileValue value) { }
        public void onStateCreated(int sheet, int row, int column, TileKey cell, CompositeNode entry) { }
        public void onEntryCreated(int sheet, int row, int column, TileKey cell, TileEntry entry) { }
        public void clear() { }
        public void onCleared(TileFlag entry, int depth) { }
    }
}
