/*
 * Builds a workbook model by reading the records of one compound-document stream once, in order.
 * Each record updates state that later records depend on: the string pool, the list of cell
 * formats, the number-format patterns, the current sheet, a formula waiting for its text result,
 * and drawing-object text. So the order matters: a sheet must begin before its cells, and the
 * string pool and formats must come before the cells that use them. Cells go into Section, Column
 * and TextRun through put, while links collects other books, external sheets and defined names.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A workbook: its sheets, in order. */
public class ContentReader extends ContainerWriter {
    /**
     * Sheets in the order they were created; a sheet's position here is its index for getSection
     * and offsetOf.
     */
    private final List<Section> sections = new ArrayList<>();
    /** The sheet names, in order. */
    private final List<String> titles = new ArrayList<>();
    /**
     * Shares the titles list, so the link table sees sheet names as they are read.
     */
    private final EntryTable links = new EntryTable(titles);
    /**
     * Starts at 0, so blank cells stay visible until configure sets Column.DEFAULT.
     */
    private int policy;

    /** An empty workbook. */
    public ContentReader() {
        super(new DocumentSource());
    }

    /** Reads a workbook from a compound document. */
    public ContentReader(InputStream in) throws IOException {
        this(new DocumentSource(in));
    }

    private ContentReader(DocumentSource document) throws IOException {
        this(document.getRoot(), document, true);
    }

    /**
     * Reads the workbook stream of a compound document folder: sheet names, cells with their values,
     * formulas, number formats and comments, page headers and footers, defined names and links to other books.
     * The folder is kept either way.
     */
    public ContentReader(FolderNode folder, DocumentSource document, boolean preserve) throws IOException {
        super(folder, document);
        CodestreamReader reader = new CodestreamReader(folder.openStream(WorkbookNames.decode("")), true);
        StringPool strings = null;
        List<Integer> formats = new ArrayList<>();
        Map<Integer, String> patterns = new HashMap<>();
        Section sheet = null;
        MarkupRecord split = null;
        Map<Integer, String> texts = new HashMap<>(); // of the drawing objects, by object id
        // Id of the latest drawing object; the text of its text object is stored under this id.
        int object = -1;
        // Number of characters announced by the latest text object; 0 means no text is waiting for
        // a continue record.
        int length = 0;
        for (AbstractRecord r = reader.next(); r != null; r = reader.next()) {
            byte[] b = r instanceof Literal ? ((Literal) r).getValue() : null;
            switch (r.getTypeCode()) {
            case 133:
                titles.add(((SheetRecord) r).getText());
                break;
            case 252:
                strings = (StringPool) r;
                break;
            case 0x41E:
                patterns.put(((StringRecord) r).getType(), ((StringRecord) r).getText());
                break;
            case 0xE0: // cell format: the number format index follows the font index
                formats.add(u16(b, 2));
                break;
            // Only kind 16 starts a sheet; every cell record that follows, up to the next start,
            // goes into it.
            case 2057:
                if (((OpenToken) r).getKind() == 16) {
                    sheet = createSection();
                }
                break;
            case 20:
                sheet.header = ((MarkerSegment) r).getText();
                break;
            case 21:
                sheet.footer = ((MarkerSegment) r).getText();
                break;
            case 513: // blank cell
                put(sheet, u16(b, 0), u16(b, 2), 3, 0, null, null, null);
                break;
            case 517: // truth value or error cell
                // b[7] = 0 gives type 4, any other value gives type 5; in both cases b[6] is the
                // stored value.
                put(sheet, u16(b, 0), u16(b, 2), b[7] == 0 ? 4 : 5, b[6], null, null, null);
                break;
            case 515: {
                NumberToken n = (NumberToken) r;
                put(sheet, n.getRow(), n.getColumn(), 0, n.getValue(), null, style(n.getFormat(), formats, patterns), null);
                break;
            }
            case 253: {
                FontRecord t = (FontRecord) r;
                // Takes the text from the string pool by index, so the pool must already have been
                // read.
                put(sheet, t.getGroup(), t.getColumn(), 1, 0, strings.getString(t.getIndex()).toString(), null, null);
                break;
            }
            case 516: {
                CommentRecord t = (CommentRecord) r;
                put(sheet, t.getGroup(), t.getColumn(), 1, 0, t.getText(), null, null);
                break;
            }
            case 6: {
                MarkupRecord f = (MarkupRecord) r;
                int type = f.getResultType();
                // A text result (type 1) starts as empty text, which the following string record
                // fills in.
                put(sheet, f.getGroup(), f.getColumn(), type, f.getResult(), type == 1 ? "" : null,
                        style(f.getFormat(), formats, patterns), f.getData());
                split = f.isSplit() ? f : null;
                break;
            }
            case 519: // the text result of the formula before
                // A string record with no formula waiting is ignored; clearing split stops a later
                // one from overwriting the cell. The rewritten cell keeps the formula tokens but
                // has no number format.
                if (split != null) {
                    put(sheet, split.getGroup(), split.getColumn(), 1, 0, ((ContinuationRecord) r).getText(),
                            null, split.getData());
                    split = null;
                }
                break;
            case 430: { // book that references point into: this one, add-in functions, or another by name and sheets
                int count = u16(b, 0), tag = u16(b, 2);
                String[] book = tag == 0x401 ? null : tag == 0x3A01 ? new String[] {""} : new String[count + 1];
                // at starts at 2 because, for another book, the word there is the first name's
                // length. Each step skips the 2 length bytes, the flag byte and the characters;
                // for example, 4 8-bit characters move at from 2 to 9.
                for (int i = 0, at = 2; tag != 0x401 && tag != 0x3A01 && i <= count; i++) {
                    int len = u16(b, at);
                    book[i] = text(b, at + 2, len);
                    at += 3 + len * ((b[at + 2] & 1) + 1);
                }
                links.addBook(book);
                break;
            }
            case 23:
                links.sheets = (RecordList) r;
                break;
            case 0x23:
                links.addExternalName(((SerializedRecord) r).getName());
                break;
            case 24: { // defined name: options, length, token size, scope, then the text and the tokens
                // The name's flag byte is at 14 and its characters follow it, so the tokens start
                // after them; for example, a 5-character 8-bit name puts them at 20, and they take
                // u16(b, 4) bytes.
                int at = 15 + (b[3] & 0xFF) * ((b[14] & 1) + 1);
                links.addName(new TableItem(text(b, 14, b[3] & 0xFF), u16(b, 0), u16(b, 8),
                        Instruction.readAll(u16(b, 4), new DataReader(Arrays.copyOfRange(b, at, at + u16(b, 4))))));
                break;
            }
            case 0x5D: // drawing object: its id follows the object type in its first sub-record
                object = u16(((RecordBase) r).getBytes(), 10);
                break;
            case 0x1B6: // text of the drawing object: its length; the characters follow in a continue record
                length = u16(b, 10);
                break;
            case 60:
                // Only a continue record that follows a text object holds text; resetting length
                // makes other continue records be skipped.
                if (length > 0) {
                    texts.put(object, text(b, 0, length));
                    length = 0;
                }
                break;
            case 28: { // comment: cell, object id and author
                byte[] n = ((RecordBase) r).getBytes();
                Column line = sheet.getColumn(u16(n, 4));
                TextRun cell = line == null ? null : line.getCell(u16(n, 6));
                // The comment is attached only when the row, the cell and the object's text are
                // all known, and is dropped otherwise; the author's length is at 12 and the
                // author's text at 14.
                if (cell != null && texts.containsKey(u16(n, 10))) {
                    cell.annotation = new Annotation(texts.get(u16(n, 10)), text(n, 14, u16(n, 12)));
                }
                break;
            }
            default:
                break;
            }
        }
    }

    /** Reads characters after their flag byte: 16-bit ones where bit 0 is set, else 8-bit ones. */
    private static String text(byte[] b, int at, int length) {
        // For example, flag 1 with length 3 reads the 6 bytes after the flag as UTF-16LE, and flag
        // 0 reads 3 bytes as ISO-8859-1.
        return (b[at] & 1) == 0 ? new String(b, at + 1, length, StandardCharsets.ISO_8859_1)
                : new String(b, at + 1, 2 * length, StandardCharsets.UTF_16LE);
    }

    /**
     * Little-endian: the bytes 0x34 and 0x12 give 0x1234.
     */
    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    /** The number format of the cell format of an index; General where the workbook holds no such cell format. */
    private static CellFormat style(int xf, List<Integer> formats, Map<Integer, String> patterns) {
        // A cell-format index beyond the list falls back to format 0; the pattern is null when the
        // workbook defined none for that index.
        int index = xf < formats.size() ? formats.get(xf) : 0;
        return new CellFormat(index, patterns.get(index));
    }

    private static void put(Section sheet, int row, int column, int type, double number, String text,
            CellFormat style, Instruction[] tokens) {
        Column line = sheet.getColumn(row);
        // A row is created with its first cell; setCell then replaces any earlier cell in that
        // column, which the split-formula case relies on.
        if (line == null) {
            line = sheet.createColumn(row);
        }
        line.setCell(column, new TextRun(sheet, row, column, type, number, text, style, tokens));
    }

    /** Writing a workbook back is no part of this tree: always throws UnsupportedOperationException. */
    @Override
    public void write(OutputStream out) {
        throw new UnsupportedOperationException();
    }

    /** Sets the missing-cell policy: {@link Column#DEFAULT} reads blank cells as absent. */
    public void configure(int policy) {
        this.policy = policy;
    }

    public int getPolicy() {
        return policy;
    }

    public EntryTable getEntryTable() {
        return links;
    }

    /** Returns the sheet name of an entry of the list of external sheets. */
    public String getLabel(int externSheetIndex) {
        // A non-negative result indexes this workbook's sheet names; otherwise the name comes from
        // the entry's item info key.
        int sheet = links.getIntValue(externSheetIndex);
        return sheet >= 0 ? getTitle(sheet) : links.getItemInfo(externSheetIndex).getKey();
    }

    /** Returns the index of the sheet of a name (case ignored), -1 where there is none. */
    public int lookupIndex(String name) {
        // Linear search; when two names differ only in case, the first one wins.
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Returns the name of a sheet, null for one that was made and not read. */
    public String getTitle(int index) {
        // A negative index reaches List.get and throws.
        return index < titles.size() ? titles.get(index) : null;
    }

    /** Adds a new sheet at the end and returns it. */
    public Section createSection() {
        // The section gets this workbook as its owner and is appended, so its index equals
        // getSectionCount() - 1.
        Section section = new Section(this);
        sections.add(section);
        return section;
    }

    public Section getSection(int index) {
        return sections.get(index);
    }

    public int getSectionCount() {
        return sections.size();
    }

    /** Returns the 0-based position of a sheet, -1 for one of another workbook. */
    public int offsetOf(Section section) {
        return sections.indexOf(section);
    }
}
