/*
 * format puts a sheet name in front of a reference, quoting the name when needed.
 */
package unnamed;

/** Writes references to other sheets. */
public final class TokenFormat {

    private TokenFormat() {
    }

    /** Returns Sheet!ref, the sheet name in single quotes (quotes doubled) unless it is letters, digits, _ and . only. */
    public static String format(SheetNameSource workbook, int externSheetIndex, String ref) {
        String sheet = workbook.getLabel(externSheetIndex);
        // plain needs a leading letter and then only letters, digits, _ and . after it; Sheet1
        // gives Sheet1!A1, "My Sheet" gives 'My Sheet'!A1, "1Q" gives '1Q'!A1, and an empty name
        // gives ''!A1.
        boolean plain = !sheet.isEmpty() && Character.isLetter(sheet.charAt(0));
        for (char c : sheet.toCharArray()) {
            plain &= Character.isLetterOrDigit(c) || c == '_' || c == '.';
        }
        return (plain ? sheet : "'" + sheet.replace("'", "''") + "'") + "!" + ref;
    }
}
