/*
 * Formats a header line for each reported segment and keeps those lines in memory unless
 * suppressed. When a writer is present it also writes the header and a hex dump of the buffer.
 * drainRecords hands back the collected headers in arrival order and clears them.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class RecordWriter implements BlockListener {
    private final boolean verbose;
    private final List<String> records;
    private final Writer out;
    /**
     * When true, headers are not kept, so drainRecords returns an empty array.
     */
    private final boolean suppressRecords;

    public void writeSegment(int segmentType, int metadataType, int dataLength, int size, byte[] buffer) {
        String header = formatHeader(segmentType, dataLength, size, metadataType);
        if (!this.suppressRecords) {
            this.records.add(header);
        }
        Writer out = this.out;
        if (out != null) {
            try {
                out.write(header);
                out.write(HexDumper.NEW_LINE);
                // Dumps size + 4 bytes, e.g. 14 for a size of 10, and flushes after each segment.
                HexDumper.dump(out, buffer, size + 4, segmentType, this.verbose);
                out.flush();
            } catch (IOException e) {
                // IO failures are wrapped unchecked because this listener method declares no
                // exception.
                throw new RuntimeException(e);
            }
        }
    }

    public String[] drainRecords() {
        String[] entries = new String[this.records.size()];
        this.records.toArray(entries);
        this.records.clear();
        return entries;
    }

    public RecordWriter(Writer out, boolean verbose, boolean suppressRecords) {
        this.out = out;
        this.verbose = verbose;
        this.suppressRecords = suppressRecords;
        this.records = new ArrayList<>();
    }

    private static String formatHeader(int segmentType, int dataLength, int size, int metadataType) {
        StringBuffer buf = new StringBuffer(64);
        buf.append(jj2000.j2k.COn.b("")).append(Timings.format(segmentType)).append(HeaderTexts.decode("")).append(segmentType).append(jj2000.j2k.COn.b(""));
        buf.append(HeaderTexts.decode("")).append(metadataType);
        buf.append(jj2000.j2k.COn.b("")).append(Timings.format(dataLength));
        buf.append(HeaderTexts.decode("")).append(Timings.format(size)).append(jj2000.j2k.COn.b("")).append(size).append(HeaderTexts.decode(""));
        return buf.toString();
    }
}
