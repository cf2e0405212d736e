/*
 * A field converter that turns a TIFF field's value into a Date by trying two fixed date patterns
 * in turn. If neither pattern parses, it returns the raw value. Its encode path always throws.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter extends FieldConverter {

	private static final DateFormat dateFormat = new SimpleDateFormat(LocalizedStrings.decode(""));

	private static final DateFormat altDateFormat = new SimpleDateFormat(BufferBoundsException.b(""));

	public DateConverter(String name, int tag, BaseConverter type, int length) {
		super(name, tag, type, length);
	}

	/**
	 * Always throws. The message includes the value and ErrorLog's description of it.
	 */
	public byte[] fail(BaseConverter data, Object ret, int index) throws EncodeException {
		throw new EncodeException(BufferBoundsException.b("") + ret + LocalizedStrings.decode("") + ErrorLog.describe(ret) + BufferBoundsException.b(""));
	}

	public Object parseDate(TiffField gc) throws ImageDecodeException{
		Object ret = gc.fieldType.createContext(gc);
		// The field type must yield a String here. The cast sits outside the try, so any other
		// type throws ClassCastException.
		String foo = (String)ret;
		try {
			Date date = dateFormat.parse(foo);
			return date;
		} catch (Exception e1) {
			try {
				Date date = altDateFormat.parse(foo);
				return date;
			} catch (Exception e2) {
				// Only the second failure is logged. The first one is dropped so the alternate
				// pattern can try.
				ErrorLog.log(e2);
			}
		}
		// When both patterns fail, callers still receive the unparsed string.
		return ret;
	}

	public String toString () {
		return LocalizedStrings.decode("") + name + BufferBoundsException.b("") + tag +
			LocalizedStrings.decode("") + BufferBoundsException.b("");
	}

	public boolean isCacheable ()
	{
		return true;
	}
}
