package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Интерфейс определяет поля даты.
 */
public interface DateTimeFields extends Comparable
{
	/**
	 * Установка года.
	 * 
	 * @param year
	 */
	public void setYear(int year);

	/**
	 * Установка месяца.
	 * 
	 * @param month
	 */
	public void setMonth(int month);

	/**
	 * Установка дня.
	 * 
	 * @param day
	 */
	public void setDay(int day);

	/**
	 * Получение года.
	 * 
	 * @return int
	 */
	public int getYear();

	/**
	 * Установка часа.
	 * 
	 * @param hour
	 */
	public void setHour(int hour);

	/**
	 * Получение регионального времени.
	 * 
	 * @return TimeZone
	 */
	public TimeZone getTimeZone();

	/**
	 * Получение месяца.
	 * 
	 * @return int
	 */
	public int getMonth();

	/**
	 * Получение дня.
	 * 
	 * @return int
	 */
	public int getDay();

	/**
	 * Получение имени.
	 * 
	 * @return String
	 */
	public String getDisplayName();

	/**
	 * Получение часа.
	 * 
	 * @return int
	 */
	public int getHour();

	/**
	 * Получение минуты.
	 * 
	 * @return int
	 */
	public int getMinute();

	/**
	 * Установка регионального времени.
	 * 
	 * @param zone
	 */
	public void setTimeZone(TimeZone zone);

	/**
	 * Получение календаря для последующих работ с ним.
	 * 
	 * @return Calendar
	 */
	public Calendar getCalendar();

	/**
	 * Установка минуты.
	 * 
	 * @param minute
	 */
	public void setMinute(int minute);

	/**
	 * Установка секунды.
	 * 
	 * @param second
	 */
	public void setSecond(int second);

	/**
	 * Установка миллисекунды.
	 * 
	 * @param millis
	 */
	public void setMillis(int millis);

	/**
	 * Получение секунды.
	 * 
	 * @return int
	 */
	public int getSecond();

	/**
	 * Получение миллисекунды.
	 * 
	 * @return int
	 */
	public int getMillis();
}
