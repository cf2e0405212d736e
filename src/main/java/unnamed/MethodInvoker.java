/*
 * A one-method factory that turns the reader's current record into an AbstractRecord.
 */
package unnamed;

/** Makes a record of one kind from the current record of a record stream. */
public interface MethodInvoker {
    AbstractRecord invoke(DataReader segmentStream);
}
