/*
 * Tests the command-line text extractor and the workbook reader against a real file written to a
 * temporary folder. compound wraps a workbook record stream in a minimal compound document: a
 * header, one allocation-table sector, one directory sector and the stream sectors. workbook adds
 * a second sheet to the workbook of the text document test. run captures what
 * DocumentTextExtractor.main prints for a given set of options.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.RecordStreamTest.rec;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FormulaWorkbookTextTest {

    /** A compound document whose root holds the one workbook stream: sector 0 FAT, 1 directory, 2.. the stream. */
    static byte[] compound(byte[] stream) {
        // Rounds up to whole 512-byte sectors: a 600-byte stream takes 2.
        int sectors = (stream.length + 511) / 512;
        ByteBuffer b = ByteBuffer.allocate(512 * (3 + sectors)).order(ByteOrder.LITTLE_ENDIAN);
        // The header fills the first 512 bytes, so file sector n starts at byte 512 × (n + 1). The
        // table is at 512, the directory at 1024 and the stream at 1536.
        b.putLong(0, 0xE11AB1A1E011CFD0L).putShort(0x1E, (short) 9).putShort(0x20, (short) 6).putInt(0x2C, 1);
        b.putInt(0x30, 1).putInt(0x3C, -2).putInt(0x44, -2);
        // Header table slot 0 is left at 0, naming sector 0 as the only table sector. All later
        // slots are -1.
        for (int i = 1; i < 109; i++) b.putInt(0x4C + 4 * i, -1);
        // With two stream sectors the table reads -3, -2, 3, -2 and then -1. The directory in
        // sector 1 is one sector long, and the stream runs from sector 2 to sector 3.
        for (int i = 0; i < 128; i++) b.putInt(512 + 4 * i, i == 0 ? -3 : i == 1 || i == sectors + 1 ? -2 : i <= sectors ? i + 1 : -1);
        // The name length 22 is the 11 UTF-16 characters of "Root Entry" plus its terminator. The
        // child field 1 points to the stream's entry.
        b.put(1024, "Root Entry\0".getBytes(StandardCharsets.UTF_16LE)).putShort(1024 + 0x40, (short) 22).put(1024 + 0x42, (byte) 5);
        b.putInt(1024 + 0x44, -1).putInt(1024 + 0x48, -1).putInt(1024 + 0x4C, 1).putInt(1024 + 0x74, -2);
        // Directory entries are 128 bytes apart. The stream's entry has name length 2, only the
        // terminator, which matches the empty name that openStream("") looks for. It starts at
        // sector 2 and holds the stream's length.
        b.putShort(1152 + 0x40, (short) 2).put(1152 + 0x42, (byte) 2).putInt(1152 + 0x44, -1).putInt(1152 + 0x48, -1);
        b.putInt(1152 + 0x4C, -1).putInt(1152 + 0x74, 2).putInt(1152 + 0x78, stream.length);
        b.put(1536, stream);
        return b.array();
    }

    /**
     * The workbook of the text document test, and a second, unnamed sheet with header, footer, truth value, blank and
     * error cells, a comment, a number format, and (read wherever they stand) links and a defined name.
     */
    static Path workbook(Path dir) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Starts with the other test's complete workbook stream, then appends a second substream
        // from BOF to EOF.
        out.write(Util3TextDocumentTest.workbook().getRoot().openStream("").readAllBytes());
        for (byte[] r : new byte[][] {RecordStreamTest.BOF,
                rec(20, 11, 0, 0, '&', 'L', 'L', 'e', 'f', 't', '&', 'C', 'M', 'i', 'd'), rec(21, 4, 0, 0, 'F', 'o', 'o', 't'),
                rec(517, 0, 0, 0, 0, 0, 0, 1, 0), rec(513, 0, 0, 1, 0, 0, 0), rec(517, 0, 0, 2, 0, 0, 0, 7, 1),
                // comment object 1 with text "Note\nhi" on the cell A1, by "Ann"
                rec(0x5D, 0x15, 0, 0x12, 0, 0x19, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                rec(0x1B6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 7, 0, 16, 0, 0, 0, 0, 0), rec(60, 0, 'N', 'o', 't', 'e', '\n', 'h', 'i'),
                rec(28, 0, 0, 0, 0, 0, 0, 1, 0, 3, 0, 0, 'A', 'n', 'n', 0),
                // number format 164 "0.00" as cell format 0, and 2.5 in that format at A2
                rec(0x41E, 164, 0, 4, 0, 0, '0', '.', '0', '0'), rec(0xE0, 0, 0, 164, 0),
                rec(515, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0x40),
                // links: this book, one external sheet (its first sheet), the name Total = Sheet1!A1:B2
                rec(430, 2, 0, 1, 4), rec(23, 1, 0, 0, 0, 0, 0, 0, 0),
                rec(24, 0, 0, 0, 5, 11, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'T', 'o', 't', 'a', 'l', 0x3B, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0),
                RecordStreamTest.EOF}) {
            out.write(r);
        }
        Path file = dir.resolve("book.xls");
        Files.write(file, compound(out.toByteArray()));
        return file;
    }

    /**
     * System.out is swapped for a buffer and restored in finally, so a failing run does not leave
     * output redirected for other tests.
     */
    private static String run(String... args) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            DocumentTextExtractor.main(args);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    void extractsSheetNamesCellsHeadersAndFooters(@TempDir Path dir) throws Exception {
        String file = workbook(dir).toString();
        // By default the sheet name, the header parts split on their section codes, and the footer
        // are printed. The 2.5 appears as 2.50 because of number format 164. The unnamed second
        // sheet prints no name line.
        assertEquals("Sheet1\nhello\t2\nx\t3.5\tstr\nLeft\tMid\ntrue\t#DIV/0!\n2.50\nFoot\n\n", run(file));
        // With these options names, header and footer disappear. The blank cell becomes an empty
        // field between true and #DIV/0!, and the formula text B1 replaces its result str.
        assertEquals("hello\t2\nx\t3\tB1\ntrue\t\t#DIV/0!\n2.50\n\n",
                run("--formulas", "--blanks", "--no-sheet-names", "--no-header-footer", file));
        String commented = run("--comments", file);
        // The comment's line break is printed as a space, next to its author.
        assertTrue(commented.contains("Ann") && commented.contains("Note hi"), commented);
    }

    @Test
    void resolvesNamesAndExternalSheetsOfReadWorkbook(@TempDir Path dir) throws Exception {
        // Reads the same file through ResourceIndex: defined name 0 is Total, sheet 0 is Sheet1,
        // and lookupIndex ignores case and returns -1 when nothing matches.
        ResourceIndex book = ResourceIndex.wrap(new ContentReader(Files.newInputStream(workbook(dir))));
        assertEquals("Total", book.getDeclaration(new TypeRef(0)).getName());
        assertEquals("Sheet1", book.getLabel(0));
        assertEquals(0, book.lookupIndex("SHEET1"));
        assertEquals(-1, book.lookupIndex("Other"));
    }

    @Test
    void rejectsUnknownOptionsAndSecondFile() {
        assertThrows(UsageException.class, () -> new CommandLineOptions(new String[] {"--bad"}));
        assertThrows(UsageException.class, () -> new CommandLineOptions(new String[] {"a", "b"}));
    }
}
