/*
 * Tests the formula operators and criteria matchers through helpers taken from
 * FormulaFunctionsTest: call evaluates an operator on values; num, text and area build operands;
 * number reads a numeric result. Bad input comes back as an error value, not an exception, and
 * several results are checked by identity against shared constants.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.FormulaFunctionsTest.area;
import static unnamed.FormulaFunctionsTest.call;
import static unnamed.FormulaFunctionsTest.num;
import static unnamed.FormulaFunctionsTest.number;
import static unnamed.FormulaFunctionsTest.text;

import org.junit.jupiter.api.Test;

class FormulaOperatorsTest {

    @Test
    void arithmeticOperatorsCoerceAndMapBadResultsToErrors() {
        assertEquals(5, number(call(BinaryFunction.ADD, text("2"), num(3))));
        // assertSame shows that a zero result reuses the shared IntegerValue.ZERO rather than a
        // new value.
        assertSame(IntegerValue.ZERO, call(BinaryFunction.SUBTRACT, num(2), num(2)));
        assertEquals(-6, number(call(BinaryFunction.MULTIPLY, num(2), num(-3))));
        assertEquals(1, number(call(BinaryFunction.POW, num(0), num(0))));
        // The empty sentinel counts as zero here, so 1 divided by empty gives the divide-by-zero
        // error.
        assertSame(ColorValue.DIV_ZERO, call(BinaryFunction.DIVIDE, num(1), SentinelValue.EMPTY));
        assertSame(EmptyResult.NAN, call(BinaryFunction.POW, num(-1), num(0.5)));
        assertSame(ColorValue.INVALID, call(BinaryFunction.ADD, text("x"), num(1)));
        // An error operand passes through unchanged instead of becoming INVALID.
        assertSame(ColorValue.NA, call(BinaryFunction.ADD, num(1), ColorValue.NA));
        // an operand area is read in the row or column of the cell being computed
        ImageRegion column = area(new TileValue[] { num(10) }, new TileValue[] { num(20) });
        // The second argument, 1, picks the area's second entry, 20, so 20 + 1 = 21; position 5
        // lies past both entries and gives INVALID.
        assertEquals(21, number(BinaryFunction.ADD.evaluate(new MarkerInterface[] { column, num(1) }, 1, 7)));
        assertSame(ColorValue.INVALID, BinaryFunction.ADD.evaluate(new MarkerInterface[] { column, num(1) }, 5, 7));
        // A binary operator given only one operand yields EmptyResult.VALUE.
        assertSame(EmptyResult.VALUE, call(BinaryFunction.ADD, num(1)));
    }

    @Test
    void unaryOperatorsNegatePercentAndPlus() {
        assertEquals(-2.5, number(call(NegateFunction.INSTANCE, text("2.5"))));
        // Negating the empty sentinel gives the shared zero, as subtraction does.
        assertSame(IntegerValue.ZERO, call(NegateFunction.INSTANCE, SentinelValue.EMPTY));
        assertEquals(0.25, number(call(PercentageScaler.INSTANCE, num(25))));
        assertSame(ColorValue.INVALID, call(PercentageScaler.INSTANCE, text("%")));
        // The unary plus keeps text as text instead of converting it, yet turns TRUE into 1.
        assertEquals("x", ((StringResult) call(ScalarEvaluator.INSTANCE, text("x"))).getString());
        assertEquals(1, number(call(ScalarEvaluator.INSTANCE, NoneValue.TRUE)));
        assertSame(ColorValue.NA, call(ScalarEvaluator.INSTANCE, ColorValue.NA));
    }

    @Test
    void criteriaMatchersCompareByOperator() {
        DoubleValueMatcher ge2 = new DoubleValueMatcher(2, new FlagSet(6));
        // With flag value 6, the matcher accepts 3 and rejects 1 when compared with 2.
        assertTrue(ge2.matches(num(3)));
        assertFalse(ge2.matches(num(1)));
        DoubleValueMatcher eq2 = new DoubleValueMatcher(2, new FlagSet(1));
        // Flag 1 compares text by its number, so "2.0" equals 2; "two" has no number and fails,
        // while flag 2 accepts it.
        assertTrue(eq2.matches(text("2.0")));
        assertFalse(eq2.matches(text("two")));
        assertTrue(new DoubleValueMatcher(2, new FlagSet(2)).matches(text("two")));

        WildcardMatcher wild = new WildcardMatcher("a?c", new FlagSet(1));
        // The ? stands for exactly one character, so "ac" misses under flag 1, while flag 2
        // accepts that miss.
        assertTrue(wild.matches(text("aBc")));
        assertFalse(wild.matches(text("ac")));
        assertTrue(new WildcardMatcher("a?c", new FlagSet(2)).matches(text("ac")));
        // A tilde makes the next * literal. Below, +, {, | and the backslash are matched as plain
        // characters, while ? stays a wildcard.
        assertTrue(new WildcardMatcher("a~*", new FlagSet(0)).matches(text("a*")));
        assertFalse(new WildcardMatcher("a~*", new FlagSet(0)).matches(text("ab")));
        assertTrue(new WildcardMatcher("a+{|\\?", new FlagSet(0)).matches(text("a+{|\\b")));
        assertTrue(new WildcardMatcher("b", new FlagSet(5)).matches(text("c")));
        // An empty pattern matches the empty sentinel, and the number 1 does not match the text
        // pattern "x".
        assertTrue(new WildcardMatcher("", new FlagSet(1)).matches(SentinelValue.EMPTY));
        assertFalse(new WildcardMatcher("x", new FlagSet(1)).matches(num(1)));
    }
}
