/*
 * Reads characters and watches for ExifTextReader.startToken, counting how many of its characters
 * have matched so far. Every character read is also written to a byte buffer. When the token
 * completes, the rest of that line is read as a time, and the buffered bytes become one frame.
 * Under 250 bytes the frame is queued as text. Otherwise it is decoded into a BufferedImage and
 * queued. Interruption queues an error chunk with time -1 and stops. The reader and buffer are
 * closed on every exit.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;
import com.twelvemonkeys.image.ImageConversionException;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

/**
 * Reads the next frame from the data stream and puts it in the output queue.
 *
 * After the start token, the rest of the line holds the frame time ('}' is skipped).
 * Short payloads are queued as text, longer ones are decoded as images.
 */
public class ImageFrameReader implements Runnable {
    private BufferedReader reader;
    private BlockingQueue<StreamChunk> queue;
    private Logger logger = ExifTextReader.logger;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public BufferedImage extractImage(byte[] data, int offset) throws ImageConversionException, IOException {
        // Drops the leading line breaks and the start token at the end of the data. For 1000
        // bytes, a 6-character token and an offset of 1, it copies 993 bytes starting at index 1.
        byte[] buff = new byte[data.length - ExifTextReader.startToken.length - offset];
        System.arraycopy(data, offset, buff, 0, data.length - ExifTextReader.startToken.length - offset);
        Image tmp = Toolkit.getDefaultToolkit().createImage(buff);
        BufferedImage image = new BufferedImageFactory(tmp).getBufferedImage();
        return image;
    }

    public ImageFrameReader(BlockingQueue<StreamChunk> blockingQueue, BufferedReader br) {
        this.queue = blockingQueue;
        this.reader = br;
    }

    @Override
    public void run() {
        // Turns off ImageIO's disk cache. This setting is global to ImageIO, not limited to this
        // reader.
        ImageIO.setUseCache(false);
        int i = 0;

        try {
            int n;
            while ((n = reader.read()) != -1) {
                byte b = (byte) n;
                // Checked once per character, so an interrupt is noticed at the next read.
                if (Thread.currentThread().isInterrupted()) {
                    logger.error(MessageText.decode(""));
                    buffer.reset();
                    queue.put(new StreamChunk(ErrorText.decode(""), -1));
                    break;
                }

                // The counter, buffer and queue updates run under this instance's lock.
                synchronized (this) {
                    // i advances on every comparison. The else branch resets it on a mismatch.
                    if (n == ExifTextReader.startToken[i++]) {
                        if (i == ExifTextReader.startToken.length) {
                            buffer.write(n);
                            String timeStr = "";
                            while (true) {
                                n = reader.read();
                                if (n == -1) {
                                    break;
                                }
                                // The time text leaves out '}' but keeps the line break, which
                                // trim removes later.
                                if (n != '}') {
                                    timeStr += (char) n;
                                }
                                // A line feed or carriage return ends the time line.
                                if (n == 10 || n == 13) {

                                    /*
                                    Get the time value
                                     */
                                    int time = -1;

                                    // A blank or unparsable time leaves -1 in place.
                                    try {
                                        if (!timeStr.trim().isEmpty()) {
                                            time = Integer.parseInt(timeStr.trim());
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                    // The frame holds every byte since the last reset, including
                                    // the whole start token. extractImage later drops that token.
                                    i = 0;
                                    byte[] imageData = buffer.toByteArray();
                                    buffer.reset();

                                    String prefix = "";
                                    if (imageData.length < 50) {
                                        String temp = new String(imageData);
                                        prefix += temp.trim();
                                    }
                                    /*
                                     Skip the leading line breaks.
                                     */
                                    int startIndex = 0;
                                    while (imageData[startIndex] == 10 || imageData[startIndex] == 13 ) startIndex++;

                                    // Payloads under 250 bytes are queued as text, unchanged.
                                    // Larger ones are decoded as an image from startIndex onward.
                                    if (imageData.length < 250) {
                                        queue.put(new StreamChunk(new String(imageData), time));
                                    } else {
                                        BufferedImage image = extractImage(imageData, startIndex);
                                        if (image != null) {
                                            queue.put(new StreamChunk(image, time));
                                        } else {
                                            queue.put(new StreamChunk(MessageText.decode(""), time));
                                        }
                                    }

                                    break;
                                }
                            }
                        }
                    } else {
                        // A mismatched '{' counts as the first matched character, so the token can
                        // start again at once. This relies on the token beginning with '{'.
                        if (n == '{') i = 1;
                        else i = 0;
                    }
                    // After a frame, this writes the line break that ended the time line into the
                    // emptied buffer. That is why the next frame starts with line breaks that
                    // startIndex skips.
                    buffer.write(n);
                }
            }
        } catch (IOException e2) {
            logger.error(ErrorText.decode(""));
        } catch (InterruptedException ignore) {}
        finally {
            try {
                // If closing the reader throws, the buffer is not closed. Close errors are
                // dropped.
                reader.close();
                buffer.close();
            } catch (IOException e2) {}
        }
    }
}
