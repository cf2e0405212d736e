/*
 * Fields are set once in the constructor; nothing here reads the stream, so offset, width and
 * height only tell a reader where to read and what.
 */
package unnamed;

/** A run of image data in a stream: where it starts and the size of the tile it holds (its byte count is not kept). */
public class TileStrip {
	public final ImageSourceStream stream;
	public final int offset;
	public final int width;
	public final int height;

	public TileStrip(ImageSourceStream stream, int offset, int byteCount, int width, int height) {
		this.stream = stream;
		this.offset = offset;
		this.width = width;
		this.height = height;
	}
}
