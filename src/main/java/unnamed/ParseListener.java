/*
 * PatternRewriter calls handlePart once for each format part; it returns the replacement and
 * remembers where month and hour runs landed in the output, so that a later part can rewrite them
 * in place. Settings for the whole format, the fraction pattern and the AM/PM flags, go to the
 * owner through MacDateFormat's static setters. setBuffer has to come after every part is handled,
 * because an AM/PM marker may follow the hours.
 */
package unnamed;

/** Turns the parts of a date format into java.text date pattern parts for a {@link MacDateFormat}. */
public class ParseListener {
    private final MacDateFormat owner;
    private StringBuffer buffer;
    private int monthStart = -1;
    private int monthLength;
    private int hourStart = -1;
    private int hourLength;

    public ParseListener(MacDateFormat owner) {
        this.owner = owner;
    }

    /**
     * The pattern part for one format part, or null when it is no date part. An m run means minutes
     * after an hour or before seconds, else month; 0 runs are fractions of seconds.
     */
    public String handlePart(String part, StringBuffer desc) {
        // The replacement is appended at the current end of desc, so its characters will start
        // here.
        int pos = desc.length();
        char first = Character.toLowerCase(part.charAt(0));
        switch (first) {
            case 's':
                // An m run with no date or time part between it and the seconds was written as a
                // month: "mm:ss" first gives "MM", and the s part turns those characters into
                // "mm".
                if (monthStart >= 0) {
                    for (int i = 0; i < monthLength; i++) {
                        desc.setCharAt(monthStart + i, 'm');
                    }
                    monthStart = -1;
                }
                return part.toLowerCase();
            case 'h':
                monthStart = -1;
                hourStart = pos;
                hourLength = part.length();
                return part.toLowerCase();
            case 'd':
                monthStart = -1;
                // One or two d's stay day numbers; longer runs become day names, so "dddd" becomes
                // "EEEE".
                return part.length() <= 2 ? part.toLowerCase() : part.toLowerCase().replace('d', 'E');
            case 'm':
                monthStart = pos;
                monthLength = part.length();
                // Once any hour has been seen, an m run is written lowercase as minutes; hourStart
                // is never cleared.
                return hourStart >= 0 ? part.toLowerCase() : part.toUpperCase();
            case 'y':
                monthStart = -1;
                // Three y's widen to "yyyy"; other lengths are only lowercased, so "yy" stays
                // "yy".
                return part.length() == 3 ? "yyyy" : part.toLowerCase();
            case '0':
                monthStart = -1;
                // The fraction width sizes the owner's pattern: "00" gives "%04.2f" and returns
                // "SS".
                MacDateFormat.setPattern(owner, "%0" + (part.length() + 2) + "." + part.length() + "f");
                return part.replace('0', 'S');
            case 'a':
            case 'p':
                // A single a or p is no marker, and the rewriter keeps it as literal text. The
                // upper-case flag is set for AM/PM in any case, and for A/P only when its first
                // letter is a capital.
                if (part.length() > 1) {
                    monthStart = -1;
                    MacDateFormat.setAmPmEnabled(owner, true);
                    boolean m = Character.toLowerCase(part.charAt(1)) == 'm';
                    MacDateFormat.setSuffixMarker(owner, m);
                    MacDateFormat.setUpperCase(owner, m || Character.isUpperCase(part.charAt(0)));
                    return "a";
                }
                return null;
            default:
                return null;
        }
    }

    /** Takes the finished pattern: hours become 0-23 hours when there is no AM/PM marker. */
    public void setBuffer(StringBuffer pattern) {
        buffer = pattern;
        // Without a marker, "h:mm" ends as "H:mm".
        if (hourStart >= 0 && !MacDateFormat.isAmPmEnabled(owner)) {
            for (int i = 0; i < hourLength; i++) {
                buffer.setCharAt(hourStart + i, 'H');
            }
        }
    }
}
