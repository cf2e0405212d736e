/*
 * format turns milliseconds into year-month-day, 24-hour time with milliseconds, always in UTC.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Date and time text of a time in milliseconds since 1970 (UTC). */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String format(long millis) {
        // A fresh SimpleDateFormat is made per call, since one instance shared between threads can
        // give wrong results.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
