/*
 * Runnable that reads a process's output line by line. Lines with a progress marker become
 * progress updates on MainFrame, lines with other markers are dropped, and the rest are logged at
 * debug level. An interrupt stops reading after posting an empty progress update with zeros.
 */
package unnamed;

import java.io.InputStream;
import java.util.Scanner;

import solvazo.MainFrame;

public class ProcessOutputReader implements Runnable {

    public final InputStream stream;
    public final float scale;
    public final String tag;
    public final String prefix;
    public final int level;

    @Override
    public void run() {
        Scanner sc = new Scanner(stream);

        while (sc.hasNextLine()) {
            // The interrupt is checked only between lines, so a read blocked in hasNextLine keeps
            // waiting.
            if (Thread.currentThread().isInterrupted()) {
                MainFrame.showProgress(ProgressText.decode(""), "", 0, 0);
                break;
            }
            String s = sc.nextLine();

            if (s.contains(OutputMarkers.decode(""))) {
                // The step number comes from characters 6 to 11 of the line, and unparsable text
                // leaves it at 0.
                String substring = s.substring(6, 12);
                int step = 0;
                try {
                    step = Integer.parseInt(substring.trim());
                } catch (NumberFormatException ignored) {
                }
                // Compound assignment truncates back to int, e.g. step 7 with scale 0.5 becomes 3.
                step *= scale;

                // The scale is appended only when it differs from 1.
                MainFrame.showProgress(ProgressText.decode(""), tag + " " + prefix + "" + step + "" + level + "" + (scale != 1 ? ("" + scale + "") : ""), step, level);

            } else if (s.contains(OutputMarkers.decode("")) || s.contains(ProgressText.decode("")) || s.contains(OutputMarkers.decode(""))) {
                // do nothing
            } else {
                MainFrame.log.debug(s);
            }
        }
    }

    public ProcessOutputReader(InputStream stream, float scale, String tag, String prefix, int level) {
        this.stream = stream;
        this.scale = scale;
        this.tag = tag;
        this.prefix = prefix;
        this.level = level;
    }
}
