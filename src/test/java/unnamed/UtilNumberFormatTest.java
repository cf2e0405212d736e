package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UtilNumberFormatTest {
    /** The special characters that the pattern handler recorded, with the places of the chosen ones. */
    private static String read(String pattern) {
        FormatState s = new FormatState(pattern);
        StringBuilder b = new StringBuilder();
        for (DigitToken t : FormatState.tokens(s)) {
            b.append(t.ch);
        }
        DigitToken e = FormatState.exponentToken(s), d = FormatState.decimalToken(s), f = FormatState.slashToken(s);
        return b + " e" + (e == null ? "-" : e.pos) + " d" + (d == null ? "-" : d.pos) + " f" + (f == null ? "-" : f.pos);
    }

    @Test
    void patternHandlerRecordsDigitsExponentDecimalPointAndFraction() {
        // exponent sign goes before the exponent digits; the exponent counts only after digits
        assertEquals("0.0.+00 e3 d1 f-", read("0.0E+00"));
        assertEquals("0 e- d- f-", read("E+0"));
        // quoted digits are text; only the first decimal point counts
        assertEquals("0.00 e- d4 f-", read("\"0\"0.0.0"));
        // the numerator starts at the last digit group before the slash; only the first slash counts
        assertEquals("#??.? e- d- f4", read("# ??/?/"));
        assertEquals(1, FormatState.currentCount(new FormatState("# ??/?/")));
    }
}
