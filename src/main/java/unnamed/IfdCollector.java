/*
 * Image-directory node that collects tile data. It accepts entries whose descriptor reports valid,
 * and directories that report being sub-directories. For a tiled root directory it adds one
 * TileStrip to the inherited strips list, built from the directory's tile offset, byte count, tile
 * width and tile height.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class IfdCollector extends IfdNode {

	private static final long serialVersionUID = 1795868418676854749L;

	/**
	 * The root directory of this node as an image directory.
	 *
	 * @return the root directory as an image directory, or null if there is none.
	 */
	@CheckForNull
	public IfdDirectory getImageIfd() {
		return this.getRootIfd();
	}

	@Override
	public boolean acceptsEntry(@Nonnull final IfdDescriptor directory) {
		return directory.isValid();
	}

	public IfdCollector(@Nonnull final IfdDirectory primaryIFD, @Nonnull final ImageSourceStream iis, @Nonnull final ImageNodeContext previous) {
		super(primaryIFD, iis, previous);
	}

	@Override
	public void collectStrips(@Nonnull final ImageSourceStream stream) {
		// Requires a root directory: getImageIfd may return null, and the next line dereferences
		// it.
		final IfdDirectory imageIfd = this.getImageIfd();

		// Untiled directories add no strip; only one offset and one byte count are recorded per
		// call.
		if (imageIfd.isTiled()) {
			final int offset = imageIfd.getTileOffset();
			final int byteCount = imageIfd.getTileByteCount();
			final int tileWidth = imageIfd.getTileDimensions()[0];
			final int tileHeight = imageIfd.getTileDimensions()[1];

			this.strips.add(new TileStrip(stream, offset, byteCount, tileWidth, tileHeight));
		}
	}

	@Override
	public boolean acceptsDirectory(@Nonnull final IfdDescriptor directory) {
		return directory.isSubIfd();
	}
}
