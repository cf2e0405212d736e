/*
 * Message keys for numerical errors, plus a lookup from spreadsheet error codes to the texts shown
 * for them.
 */
package unnamed;

/** Keys of the messages of the numerical errors thrown as checked exceptions. */
public enum ErrorCodes implements MessagePattern {
    DIMENSION_MISMATCH, MAX_EVALUATIONS, NOT_A_NUMBER, NULL_ARGUMENT, SINGULAR_MATRIX, STEP_TOO_SMALL;

    /** Returns the text of a spreadsheet error code (0 #NULL!, 7 #DIV/0!, 15 #VALUE!, 23 #REF!, 29 #NAME?, 36 #NUM!, 42 #N/A). */
    public static String getText(int code) {
        switch (code) {
            case 0:
                return "#NULL!";
            case 7:
                return "#DIV/0!";
            case 15:
                return "#VALUE!";
            case 23:
                return "#REF!";
            case 29:
                return "#NAME?";
            case 36:
                return "#NUM!";
            case 42:
                return "#N/A";
            default:
                // Any other code, e.g. 1, throws IllegalArgumentException whose message is the
                // code itself.
                throw new IllegalArgumentException(Integer.toString(code));
        }
    }
}
