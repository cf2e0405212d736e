/*
 * Stream factory that prepends two fixed bytes to the segment data before opening it through the
 * parent.
 */
package unnamed;

import java.io.InputStream;

public class JpegPrefixedStream extends SegmentStreamFactory {

	public final ImageSegmentSource source;

	public JpegPrefixedStream(ImageSegmentSource source, ImageSourceStream backing,
			int base, int offset) {
		super(backing, base, offset);
		this.source = source;
	}

	@Override
	public InputStream openStream(byte[] segments) {
		byte[] b = new byte[segments.length + 2];
		// -1 and -40 are the signed byte forms of 0xFF and 0xD8.
		b[0] = -1;
		b[1] = -40;
		System.arraycopy(segments, 0, b, 2, segments.length);
		return super.openStream(b);
	}
}
