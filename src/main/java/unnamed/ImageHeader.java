/*
 * Parses a header segment from a stream. It first checks a signature against two accepted values.
 * It then reads version, format and channel count as single bytes, compression and interlace as
 * two-byte values, and tile rows and columns as bytes. Finally it skips one byte per tile. The
 * byte-array constructor wraps the array in a stream and uses the array length as the segment
 * length.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageHeader extends WideCharacter implements Describable {
	public final int version;
	public final int format;
	public final int channels;
	public final int compression;
	public final int interlace;
	public final int tileRows;
	public final int tileCols;
	public final int tileCount;

	public ImageHeader(int segmentType, byte[] segmentBytes) throws ImageDecodeException, IOException {
		this(segmentType, segmentBytes.length, new ByteArrayInputStream(segmentBytes));
	}

	public ImageHeader(int segmentType, int segmentLength, InputStream segment) throws ImageDecodeException, IOException {
		super(segmentType, segmentLength);
		byte[] sigBytes = readBytes(segment, SIGNATURE.length);
		// Either signature is accepted; anything else aborts with ImageDecodeException before any
		// field is read.
		if (!compareBytes(sigBytes, SIGNATURE) && !compareBytes(sigBytes, SIGNATURE_ALT)) {
			throw new ImageDecodeException(Kr.b(""));
		}

		version = readByte(fE.b(""), segment, Kr.b(""));
		format = readByte(fE.b(""), segment, Kr.b(""));
		channels = readByte(fE.b(""), segment, Kr.b(""));
		compression = read2Bytes(fE.b(""), segment, Kr.b(""));
		interlace = read2Bytes(fE.b(""), segment, Kr.b(""));
		tileRows = readByte(fE.b(""), segment, Kr.b(""));
		tileCols = readByte(fE.b(""), segment, Kr.b(""));

		// For example, 3 rows and 4 columns give 12, so 12 bytes are skipped; a zero in either
		// dimension skips nothing.
		tileCount = tileRows * tileCols;

		if (tileCount > 0) {
			skipBytes(segment, tileCount, fE.b(""));
		}
		
		if(isDebug()) {
			System.out.println("");
		}
	}

	public String getSymbol() {
		return new StringBuffer().append(Kr.b("")).append(getLabel()).append(fE.b("")).toString();
	}

}
