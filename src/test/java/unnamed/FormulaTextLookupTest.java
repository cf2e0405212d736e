/*
 * Tests the text and lookup functions SUMPRODUCT, LOOKUP, REPLACE, SUBSTITUTE and MID through the
 * shared call helper. The areas are built row by row from TileValue arrays. Each case traces one
 * argument shape or edge value to its result, or to the exception the function throws.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static unnamed.FormulaFunctionsTest.area;
import static unnamed.FormulaFunctionsTest.call;
import static unnamed.FormulaFunctionsTest.num;
import static unnamed.FormulaFunctionsTest.number;
import static unnamed.FormulaFunctionsTest.string;
import static unnamed.FormulaFunctionsTest.text;

import org.junit.jupiter.api.Test;

class FormulaTextLookupTest {

    @Test
    void sumproductMultipliesScalarsOrSumsElementProducts() {
        ProductEvaluator f = new ProductEvaluator();
        assertEquals(-6, number(call(f, num(2), num(-3))));
        // A one-cell area multiplied by a scalar is treated as a scalar: 5 × 1 = 5.
        assertEquals(5, number(call(f, area(new TileValue[] { num(5) }), num(1))));
        ImageRegion a = area(new TileValue[] { num(1), num(2) }, new TileValue[] { num(3), text("9") });
        ImageRegion b = area(new TileValue[] { num(4), num(5) }, new TileValue[] { SentinelValue.EMPTY, num(7) });
        // Products are taken element by element and summed: 1×4 + 2×5 + 3×empty + "9"×7 = 4 + 10 +
        // 0 + 0 = 14. Empty cells and text inside an area count as zero.
        assertEquals(14, number(call(f, a, b)));
        assertSame(ColorValue.INVALID, call(f, a, area(new TileValue[] { num(1), num(2) })));
        // The NA in the second area is returned, even though its one-cell shape differs from the
        // 2×2 area a.
        assertSame(ColorValue.NA, call(f, a, area(new TileValue[] { ColorValue.NA })));
        assertSame(ColorValue.INVALID, call(f, a, num(1)));
        // A text scalar is rejected, unlike text inside an area, which counts as zero.
        assertSame(ColorValue.INVALID, call(f, num(1), text("2")));
        assertSame(ColorValue.INVALID, call(f, num(1), area(new TileValue[] { num(1), num(2) })));
        assertSame(ColorValue.INVALID, call(f));
    }

    @Test
    void lookupFindsLastKeyNotAboveValue() {
        RangeCalculator lookup = new RangeCalculator();
        // The keys form one row, including the text "x". The values form one column of four, and a
        // key at position i selects value i.
        ImageRegion keys = area(new TileValue[] { num(1), text("x"), num(3), num(5) });
        ImageRegion values = area(new TileValue[] { text("a") }, new TileValue[] { text("b") }, new TileValue[] { text("c") },
                new TileValue[] { text("d") });
        // For 4, the last key not above it is 3, at position 2, which selects "c". An exact match,
        // 5, selects "d".
        assertEquals("c", string(call(lookup, num(4), keys, values)));
        assertEquals("d", string(call(lookup, num(5), keys, values)));
        // Text looks up text and ignores case: "X" finds "x" at position 1, which selects "b".
        assertEquals("b", string(call(lookup, text("X"), keys, values)));
        // A value below the first key finds nothing and gives NA.
        assertSame(ColorValue.NA, call(lookup, num(0.5), keys, values));
        assertSame(ColorValue.INVALID, call(lookup, num(1), num(1), values));
        // A result area shorter than the keys, a 2×2 key area, and a missing third argument all
        // throw rather than return an error value.
        assertThrows(RuntimeException.class, () -> call(lookup, num(1), keys, area(new TileValue[] { num(1) })));
        assertThrows(RuntimeException.class, () -> call(lookup, num(1), area(new TileValue[] { num(1), num(2) },
                new TileValue[] { num(3), num(4) }), values));
        assertThrows(RuntimeException.class, () -> call(lookup, num(1), keys));
    }

    @Test
    void replaceSubstituteAndMidEditText() {
        AbstractFunction replace = new StringReplaceFunction();
        // The start position counts from 1. Start 2 with length 3 removes "bcd" from "abcdef" and
        // puts X in its place.
        assertEquals("aXef", string(call(replace, text("abcdef"), num(2), num(3), text("X"))));
        // A start beyond the end appends, and length 0 only inserts.
        assertEquals("abcX", string(call(replace, text("abc"), num(9), num(1), text("X"))));
        assertEquals("Xabc", string(call(replace, text("abc"), num(1), num(0), text("X"))));
        // A start of 0 or a negative length gives EmptyResult.INSTANCE.
        assertSame(EmptyResult.INSTANCE, call(replace, text("abc"), num(0), num(1), text("X")));
        assertSame(EmptyResult.INSTANCE, call(replace, text("abc"), num(1), num(-1), text("X")));
        assertSame(ColorValue.NA, call(replace, ColorValue.NA, num(1), num(1), text("X")));

        AbstractFunction substitute = new SubstituteFunction();
        assertEquals("a+b+c", string(call(substitute, text("a-b-c"), text("-"), text("+"))));
        // The fourth argument picks which occurrence to replace: 2 changes only the second "-".
        // Occurrence 3 does not exist, so the text stays unchanged.
        assertEquals("a-b+c", string(call(substitute, text("a-b-c"), text("-"), text("+"), num(2))));
        assertEquals("a-b-c", string(call(substitute, text("a-b-c"), text("-"), text("+"), num(3))));
        // An empty search text leaves the string unchanged, and occurrence 0 gives
        // EmptyResult.INSTANCE.
        assertEquals("abc", string(call(substitute, text("abc"), text(""), text("+"))));
        assertSame(EmptyResult.INSTANCE, call(substitute, text("abc"), text("b"), text("+"), num(0)));

        AbstractFunction mid = new SubstringFunction();
        assertEquals("bcd", string(call(mid, text("abcdef"), num(2), num(3))));
        // A number is first turned into its text "12.5". Characters from position 3 give ".5", and
        // the count 9 is cut off at the end.
        assertEquals(".5", string(call(mid, num(12.5), num(3), num(9))));
        assertEquals("", string(call(mid, text("abc"), num(5), num(1))));
        // MID signals a start of 0 or a negative length with ColorValue.ERROR, whereas REPLACE
        // gives EmptyResult.INSTANCE for the same inputs.
        assertSame(ColorValue.ERROR, call(mid, text("abc"), num(0), num(1)));
        assertSame(ColorValue.ERROR, call(mid, text("abc"), num(1), num(-1)));
    }
}
