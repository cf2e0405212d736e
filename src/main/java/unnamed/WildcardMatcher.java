/*
 * Tests string arguments against a text, either as a wildcard pattern or by comparison through the
 * inherited flag logic. The constructor compiles a pattern only when the operator count is 0, 1 or
 * 2 and the text holds a ? or *, bare or escaped with ~. Otherwise matches falls back to testFlag
 * on compareTo. Sentinel arguments, and arguments where both strings are empty, are decided by the
 * count alone.
 */
package unnamed;

import java.util.regex.Pattern;

public final class WildcardMatcher extends FlagsBase
{
	/** Шаблон из строки для сравнения */
	final private Pattern pattern;

	/**
	 * Символы * и ? - примут значения регексп. Если таких символов нет, то
	 * вернет NULL.
	 */
	private static Pattern compileWildcard(final String aString)
	{
		final int lLength = aString.length();
		StringBuffer lBuffer = new StringBuffer(lLength);
		boolean firstSymbolProcessed = false;
		char c;

		for (int i = 0; i < lLength; i++)
		{
			c = aString.charAt(i);
			// Regex metacharacters get a backslash so they match literally, while * and ? become
			// wildcards.
			switch (c)
			{
				case '$':
				case '(':
				case ')':
				case '.':
				case '[':
				case ']':
				case '^':
				case '+':
				case '{':
				case '}':
				case '|':
				case '\\':
				{
					lBuffer.append("\\").append(c);
					break;
				}
				case '~':
				{
					// A ~ before ? or * puts that character inside brackets, so it matches
					// literally, and skips it. A ~ before anything else or at the end stays a
					// plain ~. The bracketed form still counts as a wildcard, so the text ~* alone
					// yields a pattern.
					if (i + 1 < lLength)
					{
						c = aString.charAt(i + 1);
						switch (c)
						{
							case '?':
							case '*':
							{
								firstSymbolProcessed = true;
								lBuffer.append('[').append(c).append(']');
								i++;
								continue;
							}
							default:
							{
								break;
							}
						}
					}
					lBuffer.append('~');
					break;
				}
				case '?':
				{
					firstSymbolProcessed = true;
					// ? matches any single character.
					lBuffer.append('.');
					break;
				}
				case '*':
				{
					firstSymbolProcessed = true;
					lBuffer.append(PatternDecoder.decode((Object) ""));
					break;
				}
				default:
				{
					lBuffer.append(c);
				}
			}
		}
		// With no wildcard, null is returned and matches compares against the raw text instead.
		if (firstSymbolProcessed)
		{
			return Pattern.compile(lBuffer.toString());
		}
		else
		{
			return null;
		}
	}

	/** Строка для сравнения без шаблонов */
	final private String text;

	/** {@inheritDoc} */
	@Override
	public String getLabel()
	{
		if (null == pattern)
		{
			return text;
		}
		else
		{
			return pattern.pattern();
		}
	}

	public boolean matches(final MarkerInterface aArgument)
	{
		if (aArgument instanceof SentinelValue)
		{
			// A sentinel argument matches only for counts 0 and 1, and then only when the text is
			// empty.
			switch (getFlagCount())
			{
				case 0:
				case 1:
				{
					return 0 == text.length();
				}
				default:
				{
					return false;
				}
			}
		}
		if (!(aArgument instanceof StringResult))
		{
			return false;
		}

		final String lLocale = ((StringResult) aArgument).getString();

		// When both strings are empty, counts 0 and 2 match and every other count does not.
		if (lLocale.length() < 1 && text.length() < 1)
		{
			switch (getFlagCount())
			{
				case 0:
				{
					return true;
				}
				case 1:
				{
					return false;
				}
				case 2:
				{
					return true;
				}
				default:
				{
					return false;
				}
			}
		}

		if (null != pattern)
		{
			// Pattern.matches requires the whole string to match, and the result then passes
			// through testEnabled.
			return testEnabled(pattern.matcher(lLocale).matches());
		}
		else
		{
			return testFlag(lLocale.compareTo(text));
		}
	}

	public WildcardMatcher(final String aText, final FlagSet aOperator)
	{
		super(aOperator);

		text = aText;
		final int mod = aOperator.getCount();
		switch (mod)
		{
			case 0:
			case 1:
			case 2:
			{
				pattern = compileWildcard(aText);
				break;
			}
			default:
			{
				pattern = null;
			}
		}
	}
}
