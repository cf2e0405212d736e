/*
 * Fields come either from a Calendar, with all of them set, or from an ISO 8601 string where
 * missing trailing fields stay 0 and the zone stays null. getCalendar turns the fields back into
 * an instant, which getDisplayName uses for the zone offset and compareTo uses for ordering.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A metadata date-time: fields as given (later ones may be left out), and an optional time zone. */
public class DateTimeFieldsImpl implements DateTimeFields {
    /**
     * The groups are year (optional minus sign), month, day, hour, minute, second, the first three
     * fractional digits (any further digits are matched and dropped), and Z or a ±hh:mm zone. An
     * hour always needs a minute.
     */
    private static final Pattern ISO = Pattern.compile(
            "(-?\\d{4})(?:-(\\d\\d)(?:-(\\d\\d)(?:T(\\d\\d):(\\d\\d)(?::(\\d\\d)(?:\\.(\\d{1,3})\\d*)?)?(Z|[+-]\\d\\d:\\d\\d)?)?)?)?");
    private int year, month, day, hour, minute, second, millis;
    private TimeZone timeZone;

    public DateTimeFieldsImpl() {
    }

    public DateTimeFieldsImpl(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        millis = calendar.get(Calendar.MILLISECOND);
        timeZone = calendar.getTimeZone();
    }

    /** Parses the ISO 8601 forms YYYY[-MM[-DD[Thh:mm[:ss[.s]][TZD]]]]. */
    public DateTimeFieldsImpl(String iso) throws DateFormatException {
        // A null or blank text cannot match, so it throws with a message of null or the blank
        // text.
        Matcher m = ISO.matcher(iso == null ? "" : iso.trim());
        if (!m.matches()) {
            throw new DateFormatException(iso);
        }
        year = Integer.parseInt(m.group(1));
        month = field(m.group(2));
        day = field(m.group(3));
        hour = field(m.group(4));
        minute = field(m.group(5));
        second = field(m.group(6));
        // The fraction is padded to three digits: ".5" gives 500 and ".25" gives 250.
        millis = m.group(7) == null ? 0 : Integer.parseInt((m.group(7) + "00").substring(0, 3));
        String zone = m.group(8);
        if (zone != null) {
            // Z maps to UTC; "+05:30" is looked up as "GMT+05:30".
            timeZone = TimeZone.getTimeZone(zone.equals("Z") ? "UTC" : "GMT" + zone);
        }
        // Only upper bounds are checked, after parsing. A 00 month or day passes, so left-out and
        // zero fields look the same, and day 31 is accepted in any month.
        if (month > 12 || day > 31 || hour > 23 || minute > 59 || second > 59) {
            throw new DateFormatException(iso);
        }
    }

    private static int field(String digits) {
        return digits == null ? 0 : Integer.parseInt(digits);
    }

    public void setYear(int year) { this.year = year; }
    public void setMonth(int month) { this.month = month; }
    public void setDay(int day) { this.day = day; }
    public void setHour(int hour) { this.hour = hour; }
    public void setMinute(int minute) { this.minute = minute; }
    public void setSecond(int second) { this.second = second; }
    public void setMillis(int millis) { this.millis = millis; }
    public void setTimeZone(TimeZone zone) { this.timeZone = zone; }
    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public int getSecond() { return second; }
    public int getMillis() { return millis; }
    public TimeZone getTimeZone() { return timeZone; }

    /** The calendar of these fields, in their zone or else the default one; a month or day left out counts as 1. */
    public Calendar getCalendar() {
        GregorianCalendar calendar = new GregorianCalendar(timeZone != null ? timeZone : TimeZone.getDefault());
        // Clearing leaves every field not set below at zero, so no value from the current time
        // leaks in.
        calendar.clear();
        // The calendar is lenient, so for example month 0 and day 0 both become January 1 of the
        // year.
        calendar.set(year, Math.max(month, 1) - 1, Math.max(day, 1), hour, minute, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar;
    }

    /** The ISO 8601 form, down to the last field that is set. */
    public String getDisplayName() {
        StringBuilder s = new StringBuilder(String.format("%04d", year));
        if (month > 0) {
            s.append(String.format("-%02d", month));
            if (day > 0) {
                s.append(String.format("-%02d", day));
                // A time of exactly 00:00:00.000 with no zone is left out, so such a value prints
                // only as a date.
                if (hour != 0 || minute != 0 || second != 0 || millis != 0 || timeZone != null) {
                    s.append(String.format("T%02d:%02d:%02d", hour, minute, second));
                    if (millis != 0) {
                        s.append(String.format(".%03d", millis));
                    }
                    if (timeZone != null) {
                        // The offset in effect at this instant, in minutes: a +05:30 zone gives
                        // 330, printed as "+05:30".
                        int offset = timeZone.getOffset(getCalendar().getTimeInMillis()) / 60000;
                        s.append(String.format("%c%02d:%02d", offset < 0 ? '-' : '+', Math.abs(offset) / 60, Math.abs(offset) % 60));
                    }
                }
            }
        }
        return s.toString();
    }

    public int compareTo(Object other) {
        // Compares instants, so values in different zones are ordered by absolute time; an
        // argument that is not a DateTimeFields throws ClassCastException.
        return Long.compare(getCalendar().getTimeInMillis(), ((DateTimeFields) other).getCalendar().getTimeInMillis());
    }

    public String toString() {
        return getDisplayName();
    }
}
