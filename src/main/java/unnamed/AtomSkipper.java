package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class AtomSkipper
    extends AtomBase
{
	private static final Log log;

	@Override
	public void skipAtom(@Nonnull ImageSourceStream iis, long offset) throws IOException
	{
		log.trace(Triangle.unscramble(""), iis, offset);

		byte [] buffer = new byte[8];

		iis.seek(offset);
		iis.readFully(buffer);

		super.skipAtom(iis, offset + buffer.length);
	}

	private static final String className = AtomSkipper.class.getName();

	static
	{
		log = Log.forName(className);
	}
}
