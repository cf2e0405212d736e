/*
 * Checks the date-part functions on spreadsheet serial numbers, using the helpers of
 * FormulaFunctionsTest. ymd applies year, month and day to the same serial, and the triples are
 * compared as strings so a failure shows all three parts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.FormulaFunctionsTest.call;
import static unnamed.FormulaFunctionsTest.num;
import static unnamed.FormulaFunctionsTest.number;
import static unnamed.FormulaFunctionsTest.text;

import org.junit.jupiter.api.Test;

class FormulaDateTest {

    private static double[] ymd(MarkerInterface serial) {
        return new double[] { number(call(CalendarDateField.YEAR, serial)), number(call(CalendarDateField.MONTH, serial)),
                number(call(CalendarDateField.DAY_OF_MONTH, serial)) };
    }

    @Test
    void yearMonthDayOfSerialNumbers() {
        // The fraction .75 leaves the date unchanged, and text "59" is read as a number. Serial 59
        // is 28 February 1900, 61 is 1 March, and 0 gives day 0 of January 1900. A negative serial
        // gives EmptyResult.VALUE and non-numeric text gives ColorValue.INVALID.
        assertEquals(java.util.Arrays.toString(new double[] { 2009, 7, 6 }), java.util.Arrays.toString(ymd(num(40000.75))));
        assertEquals(java.util.Arrays.toString(new double[] { 1900, 2, 28 }), java.util.Arrays.toString(ymd(text("59"))));
        assertEquals(java.util.Arrays.toString(new double[] { 1900, 3, 1 }), java.util.Arrays.toString(ymd(num(61))));
        assertEquals(java.util.Arrays.toString(new double[] { 1900, 1, 0 }), java.util.Arrays.toString(ymd(num(0))));
        assertSame(EmptyResult.VALUE, call(CalendarDateField.YEAR, num(-1)));
        assertSame(ColorValue.INVALID, call(CalendarDateField.MONTH, text("x")));
    }
}
