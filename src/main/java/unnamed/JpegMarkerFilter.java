package unnamed;

import java.io.IOException;

public class JpegMarkerFilter
	implements PayloadListener
{
	private final JpegReader delegate;
	private final boolean[] exifFound;

	public JpegMarkerFilter(JpegReader delegate, boolean[] exifFound)
	{
		this.delegate = delegate;
		this.exifFound = exifFound;
	}

	@Override
	public boolean logRecord(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data)
			throws ImageDecodeException, IOException
	{
		// 0xFFD9: end of image
		if(marker == 65497)
			return false;

		// 0xFFE1: APP1 segment; stop once it carries EXIF data
		if ((marker == 65505) && (new ExifChecker().isExif(data)))
		{
			exifFound[0] = true;
			return false;
		}

		return true;
	}

	@Override
	public void logPayload(int marker, byte[] markerBytes, byte[] data)
	{
	}

	@Override
	public boolean isActive()
	{
		return false;
	}
}
