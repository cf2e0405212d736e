/*
 * Abstract base over Literal for records whose body stays raw bytes: one constructor reads them
 * from a DataReader, the other starts an empty body for a given type code.
 */
package unnamed;

/** Record holding drawing (Escher) data as raw bytes. */
public abstract class Operator extends Literal {

    protected Operator(DataReader in) {
        super(in);
    }

    protected Operator(short typeCode) {
        super(typeCode, new byte[0]);
    }

    /** Returns the record's name. */
    public String describe() {
        return getClass().getSimpleName();
    }

    /** Reads the drawing records of the data; they stay as the raw bytes here, so there is nothing more to read. */
    protected void load() {
    }
}
