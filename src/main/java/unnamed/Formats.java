/*
 * Cursor over a record list. The position starts at the given index, next hands out records in
 * list order and throws at the end, and peekType and peekClass look at the next record without
 * moving. decode is separate from the cursor and only casts its argument to String.
 */
package unnamed;

import java.util.List;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also a stream over a list of records, read one after another by the record groups.
 */
public class Formats {
    private final List<? extends AbstractRecord> records;
    private int position;

    public static String decode(Object text) {
        return (String) text;
    }

    public Formats(List<? extends AbstractRecord> records, int start) {
        this.records = records;
        // A start at or past the list's size gives a cursor that is already at its end.
        this.position = start;
    }

    public boolean hasNext() {
        return position < records.size();
    }

    public AbstractRecord next() {
        if (!hasNext()) {
            throw new IllegalStateException("no more records");
        }
        return records.get(position++);
    }

    /** Returns the type code of the next record, or -1 at the end. */
    public short peekType() {
        return hasNext() ? records.get(position).getTypeCode() : -1;
    }

    /** Returns the class of the next record, or null at the end. */
    public Class<? extends AbstractRecord> peekClass() {
        return hasNext() ? records.get(position).getClass() : null;
    }

    /** Returns the index of the next record. */
    public int getPosition() {
        return position;
    }
}
