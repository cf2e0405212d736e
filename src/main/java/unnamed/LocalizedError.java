/*
 * Declares an error exposing its code, details, arguments and message text for a chosen locale.
 */
package unnamed;

import java.util.Locale;

public interface LocalizedError {
	String getMessage();

    LocalizableText getErrorCode();

    LocalizableText getDetails();

    String formatMessage(Locale desiredLocale);

    String getLocalizedMessage();

    Object[] getArguments();
}
