/*
 * Formula functions that resolve their one argument to an integer serial date and return its year,
 * month or day of month. Each of the three shared instances fixes one Calendar field, and only the
 * MONTH instance adds one to the value it reads. An argument error is returned as its own result
 * instead of being thrown.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class CalendarDateField extends AbstractFunction {

	/** YEAR date field.  */
	public static final FormulaFunction YEAR = new CalendarDateField(Calendar.YEAR, false);

	/** MONTH date field.  */
	public static final FormulaFunction MONTH = new CalendarDateField(Calendar.MONTH, true);

	/** DAY_OF_MONTH date field.  */
	public static final FormulaFunction DAY_OF_MONTH = new CalendarDateField(
			Calendar.DAY_OF_MONTH, false);

	private final int _calendarField;
	private final boolean _plusOne;
	
	private CalendarDateField(int calendarField, boolean plusOne) {
		_calendarField = calendarField;
		_plusOne = plusOne;
	}

	public final MarkerInterface evaluate(int day, int year,
			MarkerInterface fss) {

		final int serialNum;
		try {
			MarkerInterface x = ValueOps.resolve(fss,
					day, year);
			serialNum = ValueOps.toInt(x);
		} catch (ArgException e) {
			return e.getResult();
		}
		// A negative serial number returns EmptyResult.VALUE without any date conversion.
		if (serialNum < 0) {
			return EmptyResult.VALUE;
		}
		int val = fieldValue(serialNum);
		return new IntegerValue(val);
	}

	private int fieldValue(int serialNum) {
		// Serial 0 is answered directly and never converted to a Date: year 1900, month 1, day 0.
		if (serialNum == 0) {	// special case
			switch (_calendarField) {
				case Calendar.YEAR:
					return 1900;
				case Calendar.MONTH:
					return 1;
				case Calendar.DAY_OF_MONTH:
					return 0;
				default: throw new IllegalStateException(ImageWriterBase.unscramble("")
					+ _calendarField);
			}
		}
		Date date = DateUtils.toDate(serialNum, false);

		// A new GregorianCalendar uses the default time zone, so the field is read in local time.
		Calendar c = new GregorianCalendar();
		c.setTime(date);
		int val = c.get(_calendarField);
		// Calendar.MONTH counts January as 0, so the MONTH instance adds one; for example, January
		// gives 1.
		if (_plusOne) {
			val += 1;
		}
		return val;
	}
}
