/*
 * Forwards every visited record to its listener and renders cell values as text.
 */
package unnamed;

/** Hands each record on to a listener, and formats the values of number and formula cells. */
public class RecordHandler implements SegmentHandler, ValueFormatter {
    private final RecordListener listener;

    public RecordHandler(RecordListener listener) {
        this.listener = listener;
    }

    public void visit(AbstractRecord record) {
        listener.handleRecord(record);
    }

    public String format(MarkupRecord formula) {
        // For a boolean formula a non-zero result gives "TRUE" and zero gives "FALSE".
        return formula.isBoolean() ? String.valueOf(formula.getResult() != 0).toUpperCase() : format(formula.getResult());
    }

    public String format(NumberToken number) {
        return format(number.getValue());
    }

    private static String format(double value) {
        // Whole values below 1e15 in magnitude print without a decimal point (3.0 gives "3");
        // others use Double.toString (2.5 gives "2.5", 1e15 gives "1.0E15").
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? Long.toString((long) value) : Double.toString(value);
    }
}
