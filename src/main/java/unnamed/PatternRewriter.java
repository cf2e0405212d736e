/*
 * Static helper that cuts a format string into parts from left to right and passes each part, with
 * the output built so far, to a ParseListener before appending the result. Parts the listener
 * declines are copied as literal text.
 */
package unnamed;

/** Rewrites a spreadsheet format string into a java.text pattern, part by part. */
public final class PatternRewriter {
    private PatternRewriter() {
    }

    /**
     * Splits format into parts (runs of one letter or of '0', AM/PM and A/P markers, quoted text,
     * escaped characters, single other characters); the handler gives the replacement of each part,
     * or null to keep it, quoted where it holds letters.
     */
    public static StringBuffer rewrite(String format, RewriteFlags flags, ParseListener handler) {
        StringBuffer out = new StringBuffer();
        int n = format.length();
        for (int i = 0, j; i < n; i = j) {
            char c = format.charAt(i);
            j = i + 1;
            // A quoted part runs to the closing quote, or to the end of the string when none
            // follows.
            if (c == '"') {
                int end = format.indexOf('"', j);
                j = end < 0 ? n : end + 1;
            } else if (c == '\\') {
                j = Math.min(i + 2, n);
            } else if (format.regionMatches(true, i, "AM/PM", 0, 5)) {
                j = i + 5;
            } else if (format.regionMatches(true, i, "A/P", 0, 3)) {
                j = i + 3;
            } else if (Character.isLetter(c) || c == '0') {
                while (j < n && Character.toLowerCase(format.charAt(j)) == Character.toLowerCase(c)) {
                    j++;
                }
            }
            String part = format.substring(i, j);
            String repl = handler.handlePart(part, out);
            if (repl == null) {
                // The quotes or escaping backslash are dropped; Math.max keeps a lone unclosed
                // quote from giving a negative range.
                String text = c == '"' ? part.substring(1, Math.max(1, part.length() - 1)) : c == '\\' ? part.substring(1) : part;
                // Letters and apostrophes must be quoted to stay literal in java.text, with
                // apostrophes doubled; "-" passes as it is, so "yyyy-mm-dd" becomes "yyyy-MM-dd".
                repl = text.chars().anyMatch(Character::isLetter) || text.indexOf('\'') >= 0
                        ? "'" + text.replace("'", "''") + "'" : text;
            }
            out.append(repl);
        }
        return out;
    }
}
