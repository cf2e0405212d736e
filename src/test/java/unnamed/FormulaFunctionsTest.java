/*
 * Tests spreadsheet functions called directly with argument arrays at position 0, 0: a count of
 * non-blank values, a conditional, a subtotal dispatcher and find/search. FormulaDateTest also
 * imports the static helpers num, text, number and call. area wraps rows of values as an
 * ImageRegion whose bounds start at 0, 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FormulaFunctionsTest {

    static IntegerValue num(double v) {
        return new IntegerValue(v);
    }

    static StringResult text(String s) {
        return new StringResult(s);
    }

    /** An area of cells made by the test: rows of values. */
    static ImageRegion area(TileValue[]... rows) {
        // The column count comes from rows[0], so an area needs at least one row; subRegion
        // throws.
        return new ImageRegion() {
            public int getRowCount() { return rows.length; }
            public int getColumnCount() { return rows[0].length; }
            public TileValue get(int r, int c) { return rows[r][c]; }
            public boolean isSingleRow() { return rows.length == 1; }
            public boolean isSingleColumn() { return rows[0].length == 1; }
            public TileValue getRelativeValue(int r, int c) { return rows[r][c]; }
            public TileValue getValue(int r, int c) { return rows[r][c]; }
            public boolean containsRow(int r) { return r < rows.length; }
            public boolean containsColumn(int c) { return c < rows[0].length; }
            public boolean contains(int r, int c) { return containsRow(r) && containsColumn(c); }
            public int getTop() { return 0; }
            public int getBottom() { return rows.length - 1; }
            public int getLeft() { return 0; }
            public int getRight() { return rows[0].length - 1; }
            public int getHeight() { return rows.length; }
            public int getWidth() { return rows[0].length; }
            public ImageRegion subRegion(int x, int y, int w, int h) { throw new UnsupportedOperationException(); }
        };
    }

    static double number(MarkerInterface v) {
        return ((IntegerValue) v).value();
    }

    static String string(MarkerInterface v) {
        return ((StringResult) v).getString();
    }

    static MarkerInterface call(FormulaFunction f, MarkerInterface... args) {
        return f.evaluate(args, 0, 0);
    }

    @Test
    void countaCountsNonBlankValuesOfArgumentsAndAreas() {
        ArraySumFunction counta = new ArraySumFunction();
        // Counted are 0, "x", and from the area 1, "" and the NA error, 5 in all; the two EMPTY
        // values are not counted. No arguments, or 31 of them, give EmptyResult.INVALID.
        ImageRegion cells = area(new TileValue[] { num(1), SentinelValue.EMPTY }, new TileValue[] { text(""), ColorValue.NA });
        assertEquals(5, number(call(counta, num(0), SentinelValue.EMPTY, text("x"), cells)));
        assertSame(EmptyResult.INVALID, call(counta));
        assertSame(EmptyResult.INVALID, call(counta, new MarkerInterface[31]));
    }

    @Test
    void ifPicksBranchAndFillsMissingOnes() {
        ConditionalFunction f = new ConditionalFunction();
        // Numbers and the text "true" are read as conditions. When the chosen branch is ABSENT, or
        // an EMPTY condition picks an ABSENT else, the result is EMPTY, and a false condition with
        // no else gives NoneValue.INSTANCE. An error condition is passed on, text that is not a
        // boolean gives INVALID, and a condition alone gives EmptyResult.VALUE.
        assertEquals("a", string(call(f, NoneValue.TRUE, text("a"), text("b"))));
        assertEquals("b", string(call(f, num(0), text("a"), text("b"))));
        assertEquals("a", string(call(f, text("true"), text("a"))));
        assertSame(SentinelValue.EMPTY, call(f, num(2), OptionalSentinels.ABSENT, num(1)));
        assertSame(SentinelValue.EMPTY, call(f, SentinelValue.EMPTY, num(1), OptionalSentinels.ABSENT));
        assertSame(NoneValue.INSTANCE, call(f, num(0), num(1)));
        assertSame(ColorValue.NA, call(f, ColorValue.NA, num(1)));
        assertSame(ColorValue.INVALID, call(f, text("yes"), num(1), num(2)));
        assertSame(EmptyResult.VALUE, call(f, num(1)));
    }

    @Test
    void subtotalDispatchesOnFunctionNumber() {
        DecoderSelector subtotal = new DecoderSelector();
        // Of the five cells only 2, 4 and 6 are numbers. That gives average 4, count 3, non-blank
        // count 4 (text "4" included), max 6, min 2, product 48, sample deviation sqrt((4 + 0 + 4)
        // / 2) = 2 and sum 12. Function 8 is unsupported and skipped.
        ImageRegion cells = area(new TileValue[] { num(2), text("4"), SentinelValue.EMPTY, num(4), num(6) });
        double[] expected = { 4, 3, 4, 6, 2, 48, 2, Double.NaN, 12 };
        for (int i = 1; i <= 9; i++) {
            if (i != 8) {
                assertEquals(expected[i - 1], number(call(subtotal, num(i), cells)), 1e-12, "function " + i);
            }
        }
        // 1.9 is truncated to function 1. Given directly, text "4" counts as 4 and
        // NoneValue.INSTANCE as 0, so the average is (3 + 4 + 0 + 2 + 4 + 6) / 6 = 19 / 6.
        assertEquals(19.0 / 6, number(call(subtotal, num(1.9), num(3), text("4"), NoneValue.INSTANCE, cells)), 1e-12);
        // An EMPTY argument leaves no values, so averaging divides by zero. An error argument is
        // passed on, non-numeric text gives INVALID, a sum with no values gives EmptyResult.EMPTY,
        // and function number 12 gives INVALID.
        assertSame(ColorValue.DIV_ZERO, call(subtotal, num(1), SentinelValue.EMPTY));
        assertSame(ColorValue.NA, call(subtotal, num(9), num(1), ColorValue.NA));
        assertSame(ColorValue.INVALID, call(subtotal, num(9), text("x")));
        assertSame(EmptyResult.EMPTY, call(subtotal, num(9)));
        assertSame(ColorValue.INVALID, call(subtotal, num(12), num(1)));
        // These numbers throw UnsupportedException instead of returning an error value.
        for (int unsupported : new int[] { 8, 10, 11, 101, 111 }) {
            assertThrows(UnsupportedException.class, () -> call(subtotal, num(unsupported), num(1)));
        }
    }

    @Test
    void findAndSearchGiveOneBasedPosition() {
        // true makes the case-sensitive find and false the case-blind search, and positions are
        // 1-based. Starting at 3 skips the first b and finds the one at 4, and numbers are
        // searched as their text, so 12 is at 1 in 123. A start of 0 gives ERROR and a non-numeric
        // start gives INVALID.
        IndexOfFunction find = new IndexOfFunction(true);
        IndexOfFunction search = new IndexOfFunction(false);
        assertEquals(2, number(call(find, text("b"), text("abcb"))));
        assertEquals(4, number(call(find, text("b"), text("abcb"), num(3))));
        assertSame(EmptyResult.ERROR, call(find, text("B"), text("abc")));
        assertEquals(2, number(call(search, text("B"), text("abc"))));
        assertEquals(1, number(call(search, num(12), num(123))));
        assertSame(EmptyResult.ERROR, call(find, text("a"), text("abc"), num(0)));
        assertSame(ColorValue.INVALID, call(find, text("a"), text("abc"), text("x")));
    }
}
