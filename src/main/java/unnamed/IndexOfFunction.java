/*
 * Finds a substring in a string and reports its position counting from 1. Both evaluate overloads
 * read their arguments through ArgReader, turn an ArgException into that exception's own result,
 * and share indexOfString, which applies the case mode fixed at construction.
 */
package unnamed;

/**
 * Найти в строке подстроку.
 * Возвращаемое значение будет числом 1, 2, 3... или результатом EmptyResult.ERROR,
 * если строка не найдена.
 */
public final class IndexOfFunction extends AbstractFunction
{
	public MarkerInterface evaluate(final int aSessionId, final int aSource,
								final MarkerInterface aSubstring, final MarkerInterface aString)
	{
		try
		{
			final String lSubstring = ArgReader.readString(aSubstring, aSessionId, aSource);
			final String lString = ArgReader.readString(aString, aSessionId, aSource);

			// Searching from index 0 scans the whole string.
			return indexOfString(lString, lSubstring, 0);
		}

		catch (final ArgException aException)
		{
			return aException.getResult();
		}
	}

	private MarkerInterface indexOfString(final String aString, final String aSubstring,
										  final int aStart)
	{
		final int lResult;
		if (caseSensitive)
		{
			lResult = aString.indexOf(aSubstring, aStart);
		}
		else
		{
			// Case-insensitive search upper-cases both strings first, so the start index applies
			// to the upper-cased text.
			lResult = aString.toUpperCase().indexOf(aSubstring.toUpperCase(), aStart);
		}

		if (lResult == -1)
		{
			return EmptyResult.ERROR;
		}
		else
		{
			// Converts the zero-based index to one-based: a match at the first character gives 1,
			// a match at index 4 gives 5.
			return new IntegerValue(lResult + 1);
		}

	}

	public MarkerInterface evaluate(final int aSessionId, final int aSource, final MarkerInterface aSubstring,
									final MarkerInterface aString, final MarkerInterface aStart)
	{
		try
		{
			final String lSubstring = ArgReader.readString(aSubstring, aSessionId, aSource);
			final String lString = ArgReader.readString(aString, aSessionId, aSource);
			// The caller's start is one-based; subtracting 1 makes it zero-based, so a start of 1
			// searches from the first character and a start of 0 or less returns ERROR.
			final int lStart = ArgReader.readInt(aStart, aSessionId, aSource) - 1;
			if (lStart < 0)
			{
				return EmptyResult.ERROR;
			}

			return indexOfString(lString, lSubstring, lStart);
		}
		catch (final ArgException aException)
		{
			return aException.getResult();
		}
	}

	/**
	 * При caseSensitive true, выполняется сравнение с учетом регистра.
	 * 
	 * @param caseSensitive
	 */
	public IndexOfFunction(final boolean caseSensitive)
	{
		super();
		this.caseSensitive = caseSensitive;
	}

	/** Признак сравнения с учетом регистра. */
	private final boolean caseSensitive;

}
