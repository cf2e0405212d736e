/*
 * Immutable holder made once per answer; each public constructor sets exactly one of text or image
 * and leaves the other null.
 */
package unnamed;

import java.awt.image.BufferedImage;

/** One answer read from ExifTool's output by ImageFrameReader: a text or an image, with the number of its command. */
public class StreamChunk {
	public final String text;
	public final BufferedImage image;
	/**
	 * The number of the command that this answer belongs to.
	 */
	public final int time;

	public StreamChunk(String text, int time) {
		this(text, null, time);
	}

	public StreamChunk(BufferedImage image, int time) {
		this(null, image, time);
	}

	private StreamChunk(String text, BufferedImage image, int time) {
		this.text = text;
		this.image = image;
		this.time = time;
	}
}
