/*
 * Groups a record with the continue records after it, so they are written back together and in the
 * order they were read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A printer-settings record (type 0x4D) with the continue records after it. */
public final class StyleRecord extends BlockBase {
    private final List<AbstractRecord> records = new ArrayList<>();

    public StyleRecord(Formats input) {
        // The first record is taken whatever its type; after it, records are taken only while the
        // next type is TagToken.TYPE_CODE.
        records.add(input.next());
        while (input.peekType() == TagToken.TYPE_CODE) {
            records.add(input.next());
        }
    }

    @Override
    public void writeTo(SpanVisitor visitor) {
        for (AbstractRecord record : records) {
            visitor.visit(record);
        }
    }
}
