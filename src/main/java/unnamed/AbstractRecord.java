package unnamed;

/** A spreadsheet record: a type code followed by its data. */
public abstract class AbstractRecord extends ByteStream2 {

    /** Returns the record's type code. */
    public abstract short getTypeCode();
}
