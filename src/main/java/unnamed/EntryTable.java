/*
 * Resolves the sheet and name references of a workbook. addBook and addExternalName fill two
 * parallel lists, books and externalNames, so index i means the same book in both. sheets maps
 * each external sheet index to a book index (getKey) and a sheet index (getSecondValue). A null
 * book means this workbook. getPriority, indexOfOffset and findNode scan sheets linearly and
 * return the first hit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The links and names of a workbook: its sheet names; the books that references point into (this one, or another by
 * its name and sheet names) with their external names; the list of external sheets, each a book and a sheet of it;
 * and the defined names.
 */
public final class EntryTable {
    private final List<String> sheetNames;
    /** Per book: null for this workbook, else its name followed by its sheet names. */
    private final List<String[]> books = new ArrayList<>();
    /**
     * One list per book, in the same order as books; names are looked up by number counting from
     * 1.
     */
    private final List<List<String>> externalNames = new ArrayList<>();
    /** Per external sheet: the book index, then the first and last sheet. */
    RecordList sheets = new RecordList();
    private final List<TableItem> names = new ArrayList<>();

    public EntryTable(List<String> sheetNames) {
        this.sheetNames = sheetNames;
    }

    /** Adds a book: null for this workbook, else its name and sheet names. */
    void addBook(String[] book) {
        books.add(book);
        // Keeps externalNames as long as books, so a book index taken from sheets is valid in
        // both.
        externalNames.add(new ArrayList<>());
    }

    /** Adds an external name to the last book. */
    void addExternalName(String name) {
        // Needs an earlier addBook: with no book, size() - 1 is -1 and get throws.
        externalNames.get(externalNames.size() - 1).add(name);
    }

    void addName(TableItem name) {
        names.add(name);
    }

    private String[] bookOf(int externSheetIndex) {
        return books.get(sheets.getKey(externSheetIndex));
    }

    /** Returns the sheet index of an external sheet of this workbook, -1 for one of another book. */
    public int getIntValue(int externSheetIndex) {
        return bookOf(externSheetIndex) == null ? sheets.getSecondValue(externSheetIndex) : -1;
    }

    /** Returns the book and sheet name of an external sheet of another book, null for one of this workbook. */
    public Palette getItemInfo(int externSheetIndex) {
        String[] book = bookOf(externSheetIndex);
        // book[0] holds the book name, so sheet index s sits at book[1 + s]; e.g. {"Other", "A",
        // "B"} with sheet index 1 gives Other and B.
        return book == null ? null : new Palette(book[0], book[1 + sheets.getSecondValue(externSheetIndex)]);
    }

    /** Returns the index of the external sheet of a sheet of another book, -1 where there is none. */
    public int getPriority(String bookName, String sheetName) {
        for (int i = 0; i < sheets.size(); i++) {
            Palette sheet = getItemInfo(i);
            // getItemInfo gives null for this workbook's own sheets, so those are skipped here.
            if (sheet != null && sheet.getTableName().equals(bookName) && sheet.getKey().equals(sheetName)) {
                return i;
            }
        }
        return -1;
    }

    /** Returns the index of the external sheet of a sheet of this workbook, -1 where there is none. */
    public int indexOfOffset(int sheetIndex) {
        for (int i = 0; i < sheets.size(); i++) {
            if (bookOf(i) == null && sheets.getSecondValue(i) == sheetIndex) {
                return i;
            }
        }
        return -1;
    }

    /** Returns an external name of the book of an external sheet, by its number (from 1). */
    public ItemRange getRange(int externSheetIndex, int number) {
        return new ItemRange(getText(externSheetIndex, number), number);
    }

    public String getText(int externSheetIndex, int number) {
        // number counts from 1: 1 reads the first name, while 0 or a number past the list throws
        // IndexOutOfBoundsException.
        return externalNames.get(sheets.getKey(externSheetIndex)).get(number - 1);
    }

    /** Returns the token of an external name (such as an add-in function), null where no book has it. */
    public VersionedRecord findNode(String name) {
        for (int i = 0; i < sheets.size(); i++) {
            // indexOf gives -1 when the name is absent, so number is 0 there and the test below
            // fails.
            int number = externalNames.get(sheets.getKey(i)).indexOf(name) + 1;
            if (number > 0) {
                // The external sheet index and the name number go in as two little-endian 16-bit
                // values, then two zero bytes; e.g. sheet 2 and name 3 give 2, 0, 3, 0, 0, 0.
                // Values above 65535 lose their high bits.
                return new VersionedRecord(new DataReader(new byte[] {(byte) i, (byte) (i >> 8), (byte) number,
                        (byte) (number >> 8), 0, 0}));
            }
        }
        return null;
    }

    public String getName(int sheetIndex) {
        return sheetNames.get(sheetIndex);
    }

    public TableItem getItemAt(int index) {
        return names.get(index);
    }

    public int size() {
        return names.size();
    }
}
