/*
 * Reads a fixed-layout record from a little-endian stream: an int that must equal 16, a 16-byte
 * seed, a 16-byte digest, an int, and then a payload whose length the caller supplies. A separate
 * static routine transforms a string character by character.
 */
package unnamed;

public class DataRecord
{
	private final byte[] seed = new byte[16];
	private final byte digest[];

	/**
	 * Returns the internal array itself, so changes made by the caller show in this record.
	 */
	public byte[] getSeed()
	{
		return seed;
	}

	private final int version;

	private final byte[] payload;

	public byte[] getDigest()
	{
		return digest;
	}

	public DataRecord(final LittleEndianInputStream aInputStream, final int aValueLength)
	{
		this.digest = new byte[16];
		final int gotLength = aInputStream.readInt();
		// A length prefix other than 16 makes construction fail with a RuntimeException before the
		// seed is read.
		if (gotLength != 16)
		{
			throw new RuntimeException(MessageDecoder.decode(""));
		}
		aInputStream.readFully(seed);
		aInputStream.readFully(digest);
		version = aInputStream.readInt();
		// The payload size comes only from aValueLength; the stream carries no length for it.
		payload = new byte[aValueLength];
		aInputStream.readFully(payload);
	}

	/**
	 * Расшифрование строки.
	 */
	public static String unscramble(Object aArgument)
	{
		int unusedKey = (3 ^ 5) << 4 ^ 2 << 1;
		final String lString = (String) aArgument;
		aArgument = lString;

		final int lLength = lString.length();
		char[] clearChars = new char[lLength];

		/* Key for every second character, counted from the end. */
		int secondKey = (3 ^ 5) << 4 ^ 5;

		int i, j;
		i = j = lLength - 1;

		/* Key for the last character and every second one before it. */
		int firstKey = 5 << 4 ^ 1;

		// Walks from the last character toward the first in pairs: the first of each pair is XORed
		// with firstKey and the one before it with secondKey, so for a length of 3, indexes 2 and
		// 0 use firstKey and index 1 uses secondKey.
		for (; i >= 0; i = j)
		{
			int lIndex = j;
			char lChar = ((String) aArgument).charAt(lIndex);
			j--;
			clearChars[lIndex] = (char) (lChar ^ firstKey);
			if (j < 0)
			{
				break;
			}
			int lNextIndex = j;
			j--;
			clearChars[lNextIndex] = (char) (((String) aArgument).charAt(lNextIndex) ^ secondKey);
		}

		return new String(clearChars);
	}

	public byte[] getPayload()
	{
		return payload;
	}

}
