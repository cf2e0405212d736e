/*
 * Seek listener whose skip leaves the stream untouched whatever the byte count, so skipping
 * through it has no effect.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/** 
 * Empty seek listener.
 */
public class EmptySeekListener extends SeekListenerBase {

	private static final long SERIAL_VERSION = 4019349837473239457L;

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void skip(@Nonnull ImageSourceStream iis,
			long bytes) throws IOException {
		// Do nothing
	}

}
