/*
 * Turns a ContentReader's sections into tab-separated plain text, optionally with row titles,
 * header and footer info and cell annotations, and also runs as a command-line tool. The setters
 * only flip flags that extractText reads, so they must be called before it. extractText walks
 * sections, then rows, then cells, and picks each cell's text by its type and subtype.
 * formatDocumentInfo renders header and footer records. main builds an extractor from a file or
 * standard input using the parsed options.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public class DocumentTextExtractor
    extends DocumentBase
    implements TextProvider
{
    public DocumentTextExtractor(ContentReader content)
    {
        super(content);
        // Defaults are no annotations, cells from each row's own start, and header and footer info
        // on. Row titles and formatted output start as true through their field initializers.
        this.generateRowHeaders = false;
        this.indexHeader = false;
        this.generateHeaderInfo = true;
        this.document = content;
        this.formatter = new FontEncoder();
    }

    public DocumentTextExtractor(FolderNode folder, DocumentSource srid)
        throws IOException
    {
        this(new ContentReader(folder, srid, true));
    }

    public DocumentTextExtractor(DocumentSource srid)
        throws IOException
    {
        this(srid.getFolder(), srid);
    }

    public void setIncludeHidden(boolean include)
    {
        // This flag makes every row start at cell 0 and keeps tab separators for empty cells.
        indexHeader = include;
    }

    public void setIncludeRowTitles(boolean include)
    {
        generateRowTitles = include;
    }

    public void setIncludeAnnotations(boolean include)
    {
        // Sets the flag that appends each cell's annotation after its text.
        generateRowHeaders = include;
    }

    public void setStructured(boolean structured)
    {
        // Structured output means raw text for type-2 cells, so the flag is stored inverted.
        this.useFormatting = !structured;
    }

    public void setIncludeRowHeaders(boolean bln)
    {
        // Controls the header and footer info lines written around each section.
        this.generateHeaderInfo = bln;
    }

    @Override
    public String extractText()
    {
        StringBuffer sb = new StringBuffer();
        // Column.DEFAULT is applied to the reader before any section is read.
        document.configure(Column.DEFAULT);

        int sectionIndex = 0;
        for (sectionIndex = 0; sectionIndex < document.getSectionCount(); sectionIndex++)
        {
            Section section = document.getSection(sectionIndex);
            // A null section produces no output, not even its title.
            if (section == null)
            {
                continue;
            }

            if (generateRowTitles)
            {
                String rowTitle = document.getTitle(sectionIndex);
                if (rowTitle != null)
                {
                    sb.append(rowTitle);
                    sb.append("\n");
                }
            }

            if (generateHeaderInfo)
            {
                DocumentInfo hdr = section.getHeaderInfo();
                sb.append(formatDocumentInfo(hdr));
            }

            int start = section.getFirstRow();
            int end = section.getLastRow();

            // Row bounds are inclusive. A null row is skipped without writing a newline.
            for (int lineIndex = start; lineIndex <= end; lineIndex++)
            {
                Column line = section.getColumn(lineIndex);
                if (line == null)
                {
                    continue;
                }

                int cs = line.getStart(), ce = line.getEnd();

                if (indexHeader)
                {
                    cs = 0;
                }

                // Cells run from cs up to but not including ce.
                for (int i = cs; i < ce; i++)
                {

                    TextRun item = line.getCell(i);
                    boolean addSeparator = true;
                    if (item == null)
                    {
                        // Example: cells "A", null, "B" over 0..3 give "A\tB\n" normally. They
                        // give "A\t\tB\n" when empty cells are kept, because the null cell then
                        // still adds its tab.
                        addSeparator = indexHeader;
                    }
                    else
                    {
                        int itemType = item.getType();
                        // Type 0 goes through the FontEncoder and type 1 appends image data. Types
                        // 4 and 5 append the string or the converted raw value. Type 2 is handled
                        // by subtype.
                        switch (itemType)
                        {
                        case 0:
                            sb.append(formatter.encode(item));
                            break;
                        case 1:
                            sb.append(item.getImage().getData());
                            break;
                        case 2:
                            // In structured mode every type-2 cell is written as raw text, and
                            // subtypes are ignored.
                            if (!useFormatting)
                            {
                                sb.append(item.getRawText());
                                break;
                            }
                            switch (item.getSubType())
                            {
                            case 0:
                                // A styled cell's text is encoded with the style's font name and
                                // size. An unstyled cell's text is appended as is.
                                CellFormat rowStyle = item.getStyle();
                                if (rowStyle == null)
                                {
                                    sb.append(item.getText());
                                }
                                else
                                {
                                    sb.append(formatter.encodeText(item.getText(),
                                        rowStyle.getFontName(),
                                        rowStyle.getFontSize()));
                                }
                                break;
                            case 1:
                                ImageData imgStart = item.getImage();
                                // A missing image or one of length zero or less adds nothing.
                                if (imgStart == null || imgStart.getLength() <= 0)
                                {
                                    break;
                                }

                                sb.append(imgStart.toString());
                                break;
                            case 4:
                                sb.append(item.getString());
                                break;
                            case 5:
                                Object resultObj = item.getRawValue();
                                sb.append(EmptyResult.toText(resultObj));
                                break;
                            // Other subtypes add no text, though the cell's separator is still
                            // written.
                            default:
                                break;
                            }
                            break;
                        case 4:
                            sb.append(item.getString());
                            break;
                        case 5:
                            Object regionSp = item.getRawValue();
                            sb.append(EmptyResult.toText(regionSp));
                            break;
                        default:
                            // Any other type, including 3, aborts the whole extraction with an
                            // unchecked exception.
                            throw new RuntimeException(StringDecoder.decode((Object) "")
                                + item.getType() + LocalizedStrings.get(""));

                        }

                        Annotation attr = item.getAnnotation();
                        if (generateRowHeaders && attr != null)
                        {
                            String comment = attr.getContent().getData();
                            // Newlines become spaces so that an annotation cannot break the row's
                            // line.
                            comment = comment.replace('\n', ' ');
                            sb.append(StringDecoder.decode((Object) "")
                                + attr.getLabel() + LocalizedStrings.get("")
                                + comment);
                        }
                    }

                    // No tab is written after the last cell of a row.
                    if (addSeparator && i < ce - 1)
                    {
                        sb.append("\t");
                    }
                }

                sb.append("\n");
            }
            // Footer info follows the section's rows and is formatted the same way as the header.
            if (generateHeaderInfo)
            {
                DocumentInfo ftr = section.getFooterInfo();
                sb.append(formatDocumentInfo(ftr));
            }
        }

        return sb.toString();
    }

    /**
     * Joins the non-null title, author and subject with tabs and ends them with a newline. All
     * three null gives an empty string. Example: title "T", no author and subject "S" give
     * "T\tS\n".
     */
    public static String formatDocumentInfo(DocumentInfo change)
    {
        StringBuffer sb = new StringBuffer();
        if (change.getTitle() != null)
        {
            sb.append(change.getTitle());
        }

        if (change.getAuthor() != null)
        {
            // A tab is added only when something already precedes it.
            if (sb.length() > 0)
            {
                sb.append("\t");
            }
            sb.append(change.getAuthor());
        }

        if (change.getSubject() != null)
        {
            if (sb.length() > 0)
            {
                sb.append("\t");
            }
            sb.append(change.getSubject());
        }

        if (sb.length() > 0)
        {
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Writes the usage text to the given stream, one println per line.
     */
    private static void printUsage(PrintStream out)
    {
        out.println(StringDecoder.decode((Object) ""));
        out.println(LocalizedStrings.get("") + DocumentTextExtractor.class.getName()
            + StringDecoder.decode((Object) ""));
        out.println(LocalizedStrings.get(""));
        out.println(StringDecoder.decode((Object) ""));
        out.println(LocalizedStrings.get(""));
        out.println(StringDecoder.decode((Object) ""));
        out.println(LocalizedStrings.get(""));
        out.println(StringDecoder.decode((Object) ""));
        out.println(LocalizedStrings.get(""));
        out.println(StringDecoder.decode((Object) ""));
    }

    public static void main(String[] args)
    {
        CommandLineOptions options = null;
        try
        {
            options = new CommandLineOptions(args);
        }
        catch (UsageException e)
        {
            // A parse failure writes the message and the usage to standard error and exits with
            // status 1.
            System.err.println(e.getMessage());
            printUsage(System.err);
            System.exit(1);
            return;
        }

        // Help writes the usage to standard output and returns normally.
        if (options.isHelp())
        {
            printUsage(System.out);
            return;
        }

        try
        {
            InputStream in;
            // With no input file, the text is read from standard input.
            if (options.getInputFile() == null)
            {
                in = System.in;
            }
            else
            {
                in = new FileInputStream(options.getInputFile());
            }

            ContentReader document = new ContentReader(in);
            DocumentTextExtractor te = new DocumentTextExtractor(document);

            te.setIncludeRowTitles(options.isIncludeRowTitles());
            te.setStructured(!options.isRaw());
            te.setIncludeAnnotations(options.isIncludeAnnotations());
            te.setIncludeHidden(options.isIncludeHidden());
            te.setIncludeRowHeaders(options.isIncludeRowHeaders());

            System.out.println(te.extractText());
        }
        catch (Exception e)
        {
            // Any failure while reading or extracting prints the stack trace and exits with status
            // 1.
            e.printStackTrace();
            System.exit(1);
        }
    }

    private FontEncoder formatter;
    private boolean indexHeader;
    private boolean useFormatting = true;
    private boolean generateRowTitles = true;
    private boolean generateRowHeaders;
    private boolean generateHeaderInfo;
    private ContentReader document;
}
