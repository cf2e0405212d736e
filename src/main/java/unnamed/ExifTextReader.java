/*
 * Runs ExifTool for image metadata in two ways. readPreview keeps one long-lived ExifTool process
 * and feeds it commands on its standard input. A daemon thread running ImageFrameReader turns the
 * output into StreamChunk answers on a queue. Each command gets a number so the caller can pick
 * out its own answer. readInfo starts a fresh process per call and returns its whole output.
 */
package unnamed;

import java.io.IOException;

import solvazo.SolvaZoMain;

/** Reads the metadata text of an image file with the outside ExifTool program (setting exifToolPath). */
public class ExifTextReader {
	private static final ExifTextReader instance = new ExifTextReader();
	public static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(ExifTextReader.class);
	/** What ExifTool writes after each answer in its -stay_open mode ("{ready" and the command's number, "}"). */
	public static final byte[] startToken = "{ready".getBytes();

	public static ExifTextReader getInstance() { return instance; }

	private java.io.Writer session;
	/**
	 * Filled by the reader thread and drained by readPreview; answers that belong to other
	 * commands are dropped as they are polled.
	 */
	private final java.util.concurrent.BlockingQueue<StreamChunk> answers = new java.util.concurrent.LinkedBlockingQueue<>();
	private int command;

	/**
	 * The preview image embedded in the file (as raw files hold one), read by one ExifTool that stays open
	 * (-stay_open) and whose output ImageFrameReader splits into answers; null when there is none.
	 */
	public synchronized java.awt.image.BufferedImage readPreview(java.io.File file) throws IOException {
		if (!SolvaZoMain.exifTool.isAvailable()) return null;
		// The process and its reader thread start on first use and are reused by every later call.
		if (session == null) {
			Process p = new ProcessBuilder(SolvaZoMain.exifToolPath, "-stay_open", "True", "-@", "-")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			session = new java.io.OutputStreamWriter(p.getOutputStream(), java.nio.charset.StandardCharsets.UTF_8);
			Thread t = new Thread(new ImageFrameReader(answers, new java.io.BufferedReader(
					new java.io.InputStreamReader(p.getInputStream(), java.nio.charset.StandardCharsets.ISO_8859_1))), "ExifTool");
			t.setDaemon(true);
			t.start();
		}
		// Numbering each command lets the loop below skip answers left over from earlier calls
		// that gave up waiting.
		int n = ++command;
		session.write("-b\n-PreviewImage\n" + file.getAbsolutePath() + "\n-execute" + n + "\n");
		session.flush();
		try {
			// Each poll waits up to 30 seconds, and answers with another number are discarded; 30
			// silent seconds end the wait with null.
			for (StreamChunk c; (c = answers.poll(30, java.util.concurrent.TimeUnit.SECONDS)) != null;)
				if (c.time == n) return c.image;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return null;
	}

	/** ExifTool's text for the file, or "" when the program is not set up or fails. */
	public String readInfo(String path) {
		if (!SolvaZoMain.exifTool.isAvailable()) return "";
		try {
			Process p = new ProcessBuilder(SolvaZoMain.exifToolPath, path).redirectErrorStream(true).start();
			// The output is read to the end before waitFor, so a full pipe cannot stall the
			// process; the bytes are decoded with the platform charset.
			String text = new String(p.getInputStream().readAllBytes());
			return p.waitFor() == 0 ? text : "";
		} catch (IOException e) {
			return "";
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return "";
		}
	}
}
