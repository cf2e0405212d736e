/*
 * Abstract character entry keyed by a code and a variant, both fixed at construction. getLabel
 * maps the code to a label, toString wraps the subclass's getSymbol between two decoded strings,
 * and write produces no output unless a subclass overrides it.
 */
package unnamed;

import java.io.PrintWriter;

public abstract class  WideCharacter extends ImageCallback
{
	public final int variant;
	public final int charCode;

	public WideCharacter(final int aCharCode, final int aVariant)
	{
		super();
		charCode = aCharCode;
		variant = aVariant;
	}

	public void write(final PrintWriter aPrintWriter)
	{
	}

	public String getLabel()
	{
		// Specific codes are matched first: 0xff01, every code from 0xffc0 to 0xffdf, and 0xfffe
		// each return one decoded label from StringDecoder or TextDecoder. Codes not listed fall
		// through to the range checks below.
		switch (charCode)
		{
			case 0xff01:
			{
				return StringDecoder.decode("");
			}
			case 0xffc0:
			{
				return TextDecoder.decode("");
			}
			case 0xffc1:
			{
				return StringDecoder.decode("");
			}
			case 0xffc2:
			{
				return TextDecoder.decode("");
			}
			case 0xffc3:
			{
				return StringDecoder.decode("");
			}
			case 0xffc4:
			{
				return TextDecoder.decode("");
			}
			case 0xffc5:
			{
				return TextDecoder.decode("");
			}
			case 0xffc6:
			{
				return StringDecoder.decode("");
			}
			case 0xffc7:
			{
				return TextDecoder.decode("");
			}
			case 0xffc8:
			{
				return StringDecoder.decode("");
			}
			case 0xffc9:
			{
				return TextDecoder.decode("");
			}
			case 0xffca:
			{
				return StringDecoder.decode("");
			}
			case 0xffcb:
			{
				return TextDecoder.decode("");
			}
			case 0xffcc:
			{
				return StringDecoder.decode("");
			}
			case 0xffcd:
			{
				return StringDecoder.decode("");
			}
			case 0xffce:
			{
				return TextDecoder.decode("");
			}
			case 0xffcf:
			{
				return StringDecoder.decode("");
			}
			case 0xffd0:
			{
				return TextDecoder.decode("");
			}
			case 0xffd1:
			{
				return StringDecoder.decode("");
			}
			case 0xffd2:
			{
				return TextDecoder.decode("");
			}
			case 0xffd3:
			{
				return StringDecoder.decode("");
			}
			case 0xffd4:
			{
				return TextDecoder.decode("");
			}
			case 0xffd5:
			{
				return StringDecoder.decode("");
			}
			case 0xffd6:
			{
				return TextDecoder.decode("");
			}
			case 0xffd7:
			{
				return StringDecoder.decode("");
			}
			case 0xffd8:
			{
				return TextDecoder.decode("");
			}
			case 0xffd9:
			{
				return StringDecoder.decode("");
			}
			case 0xffda:
			{
				return TextDecoder.decode("");
			}
			case 0xffdb:
			{
				return StringDecoder.decode("");
			}
			case 0xffdc:
			{
				return TextDecoder.decode("");
			}
			case 0xffdd:
			{
				return StringDecoder.decode("");
			}
			case 0xffde:
			{
				return TextDecoder.decode("");
			}
			case 0xffdf:
			{
				return StringDecoder.decode("");
			}
			case 0xfffe:
			{
				return TextDecoder.decode("");
			}
		}
		// Every code from 0xff02 to 0xffbf shares one label.
		if (charCode >= 0xff02 && charCode <= 0xffbf)
		{
			return TextDecoder.decode("");
		}
		if (charCode >= 0xffe0 && charCode <= 0xffef)
		{
			// Appends the offset from 0xffe0, so 0xffe0 gives 0 and 0xffef gives 15.
			return StringDecoder.decode("") + (charCode - 0xffe0);
		}
		if (charCode >= 0xfff0 && charCode <= 0xfffd)
		{
			// The offset here is also taken from 0xffe0, so 0xfff0 appends 16 and 0xfffd appends
			// 29.
			return TextDecoder.decode("") + (charCode - 0xffe0);
		}
		// Codes outside every listed value and range, such as 0xffff or anything below 0xff01,
		// give an empty label.
		return "";
	}

	public abstract String getSymbol();

	public String toString()
	{
		StringBuffer lStr = new StringBuffer();
		lStr.append(StringDecoder.decode("")).append(getSymbol()).append(TextDecoder.decode(""));
		return lStr.toString();
	}
}
