/*
 * Reads a stream line by line and hands lines containing a marker text to the Swing event thread
 * with their 1-based line number, logging all other lines at debug level. It resets the main frame
 * status when the stream ends or the thread is interrupted.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGSegment;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;

import javax.swing.SwingUtilities;

import solvazo.MainFrame;

public class StreamLogger implements Runnable {
    public final String name;
    public final InputStream stream;

    @Override
    public void run() {
        Scanner scanner = new Scanner(this.stream);
        Calendar.getInstance().getTimeInMillis();
        int lineCount = 0;
        while (scanner.hasNextLine()) {
            lineCount++;
            // Interruption is checked only after a line is available, so a blocked read is not cut
            // short.
            if (Thread.currentThread().isInterrupted()) {
                MainFrame.setStatus(JPEGSegment.b(""), "", 0, 0);
                break;
            }
            String line = scanner.nextLine();
            if (line.contains(OutputTexts.decode(""))) {
                SwingUtilities.invokeLater(new LineTask(this, line, lineCount));
            } else {
                MainFrame.log.debug(line);
            }
        }
        MainFrame.setStatus(JPEGSegment.b(""), "", 0, 0);
    }

    public StreamLogger(InputStream stream, String name) {
        this.stream = stream;
        this.name = name;
    }
}
