/*
 * Converts date serial numbers to Dates at midnight of the default time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** Spreadsheet date serial numbers. */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Returns the day of a date serial number: in the 1900 system 1 is 1900-01-01, and 60 stands for
     * the 29th of February 1900 that the format counts although it never was; in the 1904 system 0 is 1904-01-01.
     */
    public static Date toDate(int serial, boolean use1904) {
        // This relies on the lenient calendar rolling over days. In the 1900 system 32 gives
        // February 1, both 60 and 61 give day 60, March 1, and 0 gives December 31, 1899. In the
        // 1904 system 0 gives day 1, January 1.
        int day = use1904 ? serial + 1 : serial < 61 ? serial : serial - 1;
        return new GregorianCalendar(use1904 ? 1904 : 1900, Calendar.JANUARY, day).getTime();
    }
}
