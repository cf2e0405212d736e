/*
 * Static factory for DateTimeFields values. It builds them from separate fields, a string, the
 * current time or a Calendar. It converts between calendar systems by carrying the instant in
 * milliseconds into a fresh GregorianCalendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class CalendarFactory {
    /**
     * Parameters come in the order second, hour, month, minute, day, millis, year, and two swapped
     * ints still compile, so callers must match this order exactly.
     */
    public static DateTimeFields create(int second, int hour, int month, int minute, int day, int millis, int year) {
        DateTimeFields dateTimeFields = new DateTimeFieldsImpl();
        dateTimeFields.setSecond(second);
        dateTimeFields.setHour(hour);
        dateTimeFields.setMonth(month);
        dateTimeFields.setMinute(minute);
        dateTimeFields.setDay(day);
        dateTimeFields.setMillis(millis);
        dateTimeFields.setYear(year);
        return dateTimeFields;
    }

    private CalendarFactory() {
    }

    public static DateTimeFields parse(String string) throws DateFormatException {
        return new DateTimeFieldsImpl(string);
    }

    public static DateTimeFields now() {
        return new DateTimeFieldsImpl(new GregorianCalendar());
    }

    public static DateTimeFields toProleptic(DateTimeFields dateTimeFields) {
        long millis = dateTimeFields.getCalendar().getTimeInMillis();
        // A Gregorian change date of Long.MIN_VALUE removes the Julian cutover, so every date,
        // however early, follows Gregorian rules in the fixed CALENDAR_ZONE.
        GregorianCalendar calendar = new GregorianCalendar(CALENDAR_ZONE);
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        calendar.setTimeInMillis(millis);
        return new DateTimeFieldsImpl(calendar);
    }

    public static DateTimeFields toGregorian(DateTimeFields dateTimeFields) {
        long millis = dateTimeFields.getCalendar().getTimeInMillis();
        // Uses the default zone and the standard cutover, which reverses toProleptic for the same
        // instant.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(millis);
        return new DateTimeFieldsImpl(calendar);
    }

    public static DateTimeFields withDefaultZone(DateTimeFields dateTimeFields) {
        Calendar calendar = dateTimeFields.getCalendar();
        // Only the zone changes and the instant in milliseconds stays, so fields such as hour are
        // recomputed for the default zone.
        calendar.setTimeZone(TimeZone.getDefault());
        return new DateTimeFieldsImpl(calendar);
    }

    public static DateTimeFields wrap(Calendar calendar) {
        return new DateTimeFieldsImpl(calendar);
    }

    static {
        // Resolved once at class load and read only by toProleptic.
        CALENDAR_ZONE = TimeZone.getTimeZone(jj2000.j2k.cON.b(""));
    }

    private static final TimeZone CALENDAR_ZONE;
}
