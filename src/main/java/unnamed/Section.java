package unnamed;

/** A sheet of a workbook. */
public class Section {
    private final ContentReader book;

    public Section(ContentReader book) {
        this.book = book;
    }

    /** Returns the workbook that holds this sheet. */
    public ContentReader getDictionary() {
        return book;
    }
}
