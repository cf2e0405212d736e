package unnamed;

/** A run of image data in a stream: where it starts, how many bytes it has and the size of the tile it holds. */
public class TileStrip {
	public final ImageSourceStream stream;
	public final int offset;
	public final int byteCount;
	public final int width;
	public final int height;

	public TileStrip(ImageSourceStream stream, int offset, int byteCount, int width, int height) {
		this.stream = stream;
		this.offset = offset;
		this.byteCount = byteCount;
		this.width = width;
		this.height = height;
	}
}
