/*
 * Receives records one at a time through handleRecord, as RecordHandler forwards them.
 */
package unnamed;

/** Is handed each record of a record stream, in order. */
public interface RecordListener {
    void handleRecord(AbstractRecord record);
}
