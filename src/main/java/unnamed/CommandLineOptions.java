/*
 * Parses the arguments once, in the constructor, into flags that the getters report. By default
 * sheet names, formula results and header and footer text are on, while comments and blank-cell
 * tabs are off.
 */
package unnamed;

import java.io.File;

/**
 * Options of the workbook text extractor's command line: an input file (standard input where none is given) and
 * the flags --help, --no-sheet-names, --formulas (formula text in place of results), --comments, --blanks (a tab
 * for each blank cell) and --no-header-footer.
 */
public class CommandLineOptions {
    private boolean help;
    private boolean rowTitles = true;
    private boolean results = true;
    private boolean annotations;
    private boolean hidden;
    private boolean rowHeaders = true;
    private File inputFile;

    public CommandLineOptions(String[] args) throws UsageException {
        // Flags may come in any order and may repeat; an empty array keeps every default and reads
        // standard input.
        for (String arg : args) {
            if (arg.equals("--help")) {
                help = true;
            } else if (arg.equals("--no-sheet-names")) {
                rowTitles = false;
            } else if (arg.equals("--formulas")) {
                results = false;
            } else if (arg.equals("--comments")) {
                annotations = true;
            } else if (arg.equals("--blanks")) {
                hidden = true;
            } else if (arg.equals("--no-header-footer")) {
                rowHeaders = false;
            } else if (arg.startsWith("-") || inputFile != null) {
                throw new UsageException(arg);
            } else {
                inputFile = new File(arg);
            }
        }
    }

    public boolean isHelp() {
        return help;
    }

    /** Returns the input file, null for standard input. */
    public File getInputFile() {
        return inputFile;
    }

    /**
     * False after --no-sheet-names.
     */
    public boolean isIncludeRowTitles() {
        return rowTitles;
    }

    /** Tells whether formula cells show their results (not their formula text). */
    public boolean isRaw() {
        // True unless --formulas was given.
        return results;
    }

    public boolean isIncludeAnnotations() {
        return annotations;
    }

    /**
     * Set by --blanks.
     */
    public boolean isIncludeHidden() {
        return hidden;
    }

    /**
     * Set to false by --no-header-footer.
     */
    public boolean isIncludeRowHeaders() {
        return rowHeaders;
    }
}
