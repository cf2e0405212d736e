/*
 * Turns a number-format pattern into the tokens and marks a formatter needs. The constructor
 * splits the pattern with PART and passes each piece to a DecimalPatternHandler. Because the
 * fields are private, the handler calls back through the static package accessors to record
 * placeholders, the decimal point, exponent, fraction slash, numerator start and percent scale.
 * pendingCount and tokenCount search the recorded tokens for digit placeholders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A spreadsheet number-format pattern such as "#,##0.00", "0.0E+00", "# ?/?" or "0%", read by
 * {@link DecimalPatternHandler} into its special characters: digit placeholders, exponent, fraction slash,
 * decimal point, and the percent scale.
 */
public class FormatState {
    /**
     * The alternatives, tried in order, are a double-quoted literal, a backslash with the
     * character it escapes, a run of 0, # or ? placeholders, an exponent pair such as E+, and any
     * single character; (?s) lets that last case match line breaks too.
     */
    private static final Pattern PART = Pattern.compile("(?s)\"[^\"]*\"|\\\\.|[0#?]+|[eE][+-]|.");

    private final List<DigitToken> tokens = new ArrayList<>();
    private DigitToken exponent;
    private DigitToken slash;
    private DigitToken decimal;
    /** Index in tokens of the first digit of the fraction's numerator, or -1. */
    private int numerator = -1;
    /**
     * Multiplier for the value; it stays 1 until setPercent changes it.
     */
    private double scale = 1;

    public FormatState(String pattern) {
        Replacer handler = new DecimalPatternHandler(this, null);
        Matcher m = PART.matcher(pattern);
        StringBuffer text = new StringBuffer();
        while (m.find()) {
            String part = m.group();
            String repl = handler.replace(m, part, null, text);
            // quoteReplacement keeps a dollar sign or backslash in the piece, such as one from an
            // escaped character, from being read by appendReplacement as a group reference or an
            // escape.
            m.appendReplacement(text, Matcher.quoteReplacement(repl == null ? part : repl));
        }
    }

    private static boolean isDigit(DigitToken t) {
        return t.ch == '0' || t.ch == '#' || t.ch == '?';
    }

    static List<DigitToken> tokens(FormatState s) {
        return s.tokens;
    }

    static DigitToken exponentToken(FormatState s) {
        return s.exponent;
    }

    static DigitToken setExponentToken(FormatState s, DigitToken t) {
        return s.exponent = t;
    }

    static DigitToken slashToken(FormatState s) {
        return s.slash;
    }

    static DigitToken setSlashToken(FormatState s, DigitToken t) {
        return s.slash = t;
    }

    static DigitToken decimalToken(FormatState s) {
        return s.decimal;
    }

    /** Records the decimal point. */
    static DigitToken createToken(FormatState s, DigitToken t) {
        return s.decimal = t;
    }

    static void setPercent(FormatState s, double scale) {
        s.scale = scale;
    }

    /** Returns the index of the first token of the last run of adjacent digit placeholders, or -1. */
    static int pendingCount(FormatState s) {
        // For tokens (ch@pos) 0@0, 0@1, .@2, 0@3, 0@4 the search starts at index 4, steps back to
        // 3 because positions 3 and 4 are adjacent, and stops at the point, so it returns 3; with
        // no placeholders i ends at -1.
        int i = s.tokens.size() - 1;
        while (i >= 0 && !isDigit(s.tokens.get(i))) {
            i--;
        }
        while (i > 0 && isDigit(s.tokens.get(i - 1)) && s.tokens.get(i).pos - s.tokens.get(i - 1).pos == 1) {
            i--;
        }
        return i;
    }

    static void setPendingCount(FormatState s, int numerator) {
        s.numerator = numerator;
    }

    static int currentCount(FormatState s) {
        return s.numerator;
    }

    /** Returns the index of the first digit placeholder among the tokens, or -1. */
    static int tokenCount(List<DigitToken> tokens) {
        for (int i = 0; i < tokens.size(); i++) {
            if (isDigit(tokens.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The improper-fraction mark: nothing reads it, so it is not kept. */
    static void setFlag(FormatState s, boolean improperFraction) {
    }
}
