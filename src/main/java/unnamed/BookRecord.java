/*
 * Record built either from a reader or, through create, for the own-sheets case; both constructors
 * hand the data to Literal.
 */
package unnamed;

/**
 * Supporting-book record (type 430): the number of sheets of the book that references point into, then
 * the tag 0x0401 (this book's own sheets), 0x3A01 (add-in functions) or the book's address and sheet names.
 */
public final class BookRecord extends Literal {
    public static final short TYPE_CODE = 430;

    public BookRecord(DataReader in) {
        super(in);
    }

    private BookRecord(byte[] data) {
        super(TYPE_CODE, data);
    }

    /** Returns the record for references to the given number of this book's own sheets. */
    public static BookRecord create(short sheetCount) {
        // The count goes in as two little-endian bytes, then the tag 0x0401 low byte first; for 3
        // sheets the data is {3, 0, 1, 4}.
        return new BookRecord(new byte[] {(byte) sheetCount, (byte) (sheetCount >> 8), 1, 4});
    }
}
