/*
 * Tests ImageBatchProcessor.composite on PNGs in a temporary folder. The composite helper writes
 * solid 4×4 frames, runs the export into a second folder and reads back the centre pixel of each
 * output file, which has the same name as its input. The pause test drives the processor's public
 * paused flag and thread interrupts from the test thread. One processor is reused across the three
 * pause cases, so each export sees whatever flag value was set before its thread starts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportCompositeTest {
	@TempDir
	Path tmp;

	/** Red, blue, green frames; each written frame is the frame with the one written before it drawn over it. */
	private int[] composite(int opacity) throws Exception {
		// Each folder name ends with the opacity, so the two calls in one test never share files.
		File in = tmp.resolve("in" + opacity).toFile(), out = tmp.resolve("out" + opacity).toFile();
		in.mkdir();
		out.mkdir();
		List<File> frames = new ArrayList<>();
		int[] colors = {0xff0000, 0x0000ff, 0x00ff00};
		for (int i = 0; i < 3; i++) {
			BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
			for (int p = 0; p < 16; p++) img.setRGB(p % 4, p / 4, colors[i]);
			File f = new File(in, "f" + i + ".png");
			ImageIO.write(img, "png", f);
			frames.add(f);
		}
		new ImageBatchProcessor().composite(frames, out, opacity);
		int[] rgb = new int[3];
		// Masking with 0xffffff drops the alpha byte, so only the RGB channels are compared.
		for (int i = 0; i < 3; i++) rgb[i] = ImageIO.read(new File(out, "f" + i + ".png")).getRGB(2, 2) & 0xffffff;
		return rgb;
	}

	/**
	 * Each channel may be off by 2, which absorbs rounding in the blend.
	 */
	private static void near(int r, int g, int b, int rgb) {
		Color c = new Color(rgb);
		assertEquals(r, c.getRed(), 2);
		assertEquals(g, c.getGreen(), 2);
		assertEquals(b, c.getBlue(), 2);
	}

	@Test
	void pauseHoldsTheExportAndStopEndsIt() throws Exception {
		File out = tmp.resolve("paused").toFile();
		out.mkdir();
		File frame = tmp.resolve("frame.png").toFile();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", frame);
		ImageBatchProcessor processor = new ImageBatchProcessor();
		processor.paused = true;
		Thread export = new Thread(() -> processor.composite(List.of(frame), out, 50));
		export.start();
		// With the flag set and no file written after half a second, the test shows the export
		// waits on the flag.
		Thread.sleep(500);
		assertEquals(0, out.list().length);
		processor.paused = false;
		export.join(10000);
		assertEquals(1, out.list().length);
		// a stop while paused ends the export without writing
		File stoppedOut = tmp.resolve("stopped").toFile();
		stoppedOut.mkdir();
		processor.paused = true;
		Thread stopped = new Thread(() -> processor.composite(List.of(frame), stoppedOut, 50));
		stopped.start();
		// The interrupt arrives while the export waits on paused, so the thread must return within
		// the join timeout and leave its folder empty.
		stopped.interrupt();
		stopped.join(10000);
		assertFalse(stopped.isAlive());
		assertEquals(0, stoppedOut.list().length);
		// a stop while running ends the export after the batch at hand
		List<File> frames = new ArrayList<>();
		for (int i = 0; i < 50; i++) {
			frames.add(tmp.resolve("frame" + i + ".png").toFile());
			java.nio.file.Files.copy(frame.toPath(), frames.get(i).toPath());
		}
		File running = tmp.resolve("running").toFile();
		running.mkdir();
		processor.paused = false;
		Thread export2 = new Thread(() -> processor.composite(frames, running, 50));
		export2.start();
		while (running.list().length == 0) Thread.sleep(1);
		// The interrupt comes as soon as the first file appears; with 50 frames, fewer than 50
		// files means the run stopped early.
		export2.interrupt();
		export2.join(10000);
		assertTrue(running.list().length < 50);
	}

	@Test
	void compositesThreeFramesAtKnownOpacity() throws Exception {
		int[] half = composite(50);
		near(255, 0, 0, half[0]);
		// At 50 percent, the written red frame drawn over blue gives (127.5, 0, 127.5), which
		// rounds to 128 and 127; that result drawn over green gives (64, 128, 64).
		near(128, 0, 127, half[1]);
		near(64, 128, 64, half[2]);
		// opacity is held within 1..95 percent
		int[] full = composite(100);
		// A request for 100 comes out at about 95 percent: 0.95 × 255 ≈ 242 red and 0.05 × 255 ≈
		// 13 blue.
		near(242, 0, 13, full[1]);
	}
}
