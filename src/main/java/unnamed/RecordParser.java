package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses fixed-size records from byte sources.
 */
public class RecordParser {
    private RecordParser() {
    }

    /**
     * Parses all records found in the given sources.
     * @param sources the sources to parse
     * @return a new {@link List} with one entry per 128-byte record, {@code null} where the type is unknown
     * @throws IOException if any I/O error occurs
     */
    public static List parseRecords(RecordSource[] sources) throws IOException {
        List records = new ArrayList();
        for (int i = 0; i < sources.length; i++) {
            byte[] data = sources[i].getData();
            int count = data.length / 128;

            int offset = 0;
            for (int j = 0; j < count; j++) {
                // the record type is stored at byte 66
                switch (data[offset + 66]) {
                case 1:
                    records.add(new RecordType1(records.size(), data, offset));
                    break;
                case 2:
                    records.add(new RecordType2(records.size(), data, offset));
                    break;
                case 5:
                    records.add(new RecordType5(records.size(), data, offset));
                    break;
                default:
                    // unknown type
                    records.add(null);
                    break;
                }
                offset += 128;
            }
        }
        return records;
    }
}
