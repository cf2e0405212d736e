/*
 * Every field is fixed at construction except annotation. The getters read the same few fields
 * under other names: getText gives number, getString tests it against zero, getRawValue turns it
 * into an error value, and getImage wraps text. Whether tokens is null alone decides if the cell
 * counts as a formula.
 */
package unnamed;

/** A cell of a sheet: its type (0 number, 1 text, 2 formula, 3 blank, 4 truth value, 5 error), value and comment. */
public class TextRun {
    private final Section sheet;
    private final int row;
    private final int column;
    private final int type;
    private final double number;
    private final String text;
    private final CellFormat style;
    private final Instruction[] tokens;
    /**
     * Package-private and not final, so code in this package can attach the comment after the cell
     * is made; it is null until then.
     */
    Annotation annotation;

    /**
     * Makes a cell. A formula cell has its tokens, and its cached result as type, number and text; the
     * number also holds a truth value (1 or 0) or an error code.
     */
    public TextRun(Section sheet, int row, int column, int type, double number, String text, CellFormat style,
            Instruction[] tokens) {
        this.sheet = sheet;
        this.row = row;
        this.column = column;
        this.type = type;
        this.number = number;
        this.text = text;
        this.style = style;
        this.tokens = tokens;
    }

    public Section getSheet() {
        return sheet;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /** Returns the cell type, 2 for a formula. */
    public int getType() {
        // Any cell with tokens reports 2, whatever type was passed, while getSubType keeps the
        // stored type; a formula cached as text gives 2 here and 1 there.
        return tokens == null ? type : 2;
    }

    /** Returns the type of the value: of the cached result for a formula. */
    public int getSubType() {
        return type;
    }

    /** Returns the number. */
    public double getText() {
        return number;
    }

    /** Returns the text, null where the value is no text. */
    public ImageData getImage() {
        // Builds a new ImageData on every call, so two calls give different objects.
        return text == null ? null : new ImageData(text);
    }

    /** Returns the truth value. */
    public boolean getString() {
        // Any non-zero number counts as true, NaN included.
        return number != 0;
    }

    /** Returns the error value. */
    public Object getRawValue() {
        // The int cast drops any fraction before ColorValue.of looks up the code.
        return ColorValue.of((int) number);
    }

    /** Returns the formula text (without '='). */
    public String getRawText() {
        return Resolver.resolve(sheet.getDictionary(), tokens);
    }

    /** Returns the tokens of a formula cell, null for others. */
    public Instruction[] getTokens() {
        return tokens;
    }

    /** Returns the number format of the cell. */
    public CellFormat getStyle() {
        return style;
    }

    /** Returns the comment, null where there is none. */
    public Annotation getAnnotation() {
        return annotation;
    }
}
