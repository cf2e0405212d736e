/*
 * Adapts a TextRun and its sheet to TileKey by forwarding each getter to the cell. getWidth gives
 * the row and getHeight the column. getNumber and getErrorCode both read getText.
 */
package unnamed;

/** A cell of a sheet as formula evaluation sees it. */
public final class RunKey implements TileKey {
    private final TextRun cell;
    private final CellLookup sheet;

    public RunKey(TextRun cell, CellLookup sheet) {
        this.cell = cell;
        this.sheet = sheet;
    }

    public TextRun getTextRun() {
        return cell;
    }

    public CellLookup getSheet() {
        return sheet;
    }

    public int getWidth() {
        return cell.getRow();
    }

    public int getHeight() {
        return cell.getColumn();
    }

    public int getType() {
        return cell.getType();
    }

    public double getNumber() {
        return cell.getText();
    }

    public String getText() {
        return cell.getImage().getData();
    }

    public boolean getBoolean() {
        return cell.getString();
    }

    public int getErrorCode() {
        // The cast truncates toward zero, so 7.0 gives 7.
        return (int) cell.getText();
    }
}
