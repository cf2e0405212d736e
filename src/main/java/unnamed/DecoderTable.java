/*
 * Six shared Aggregate instances, each fixed to one kind code. evaluate flattens the arguments
 * into a growing array of doubles, returning at once if an error value is met, and compute reduces
 * that array for its kind. A NaN result becomes a division-by-zero error.
 */
package unnamed;

import java.util.Arrays;

/** The aggregate functions that SUBTOTAL hands on to. */
public final class DecoderTable {

    /** AVERAGE. */
    public static final FormulaFunction DECODER_l = new Aggregate(1);

    /** MAX. */
    public static final FormulaFunction DECODER_i = new Aggregate(4);

    /** MIN. */
    public static final FormulaFunction DECODER_b = new Aggregate(5);

    /** PRODUCT. */
    public static final FormulaFunction DECODER_a = new Aggregate(6);

    /** STDEV (of a sample). */
    public static final FormulaFunction DECODER_E = new Aggregate(7);

    /** SUM. */
    public static final FormulaFunction DECODER_h = new Aggregate(9);

    private DecoderTable() {
    }

    /**
     * Aggregates the numbers of its arguments: numbers, truth values and number text given directly, and the
     * numbers among the cells of areas and references. An error anywhere is the result.
     */
    private static final class Aggregate implements FormulaFunction {
        private final int kind;

        Aggregate(int kind) {
            this.kind = kind;
        }

        @Override
        public MarkerInterface evaluate(MarkerInterface[] args, int row, int column) {
            // Starts with 16 slots and doubles whenever full, so any number of values fits.
            double[] values = new double[16];
            int n = 0;
            try {
                for (MarkerInterface arg : args) {
                    // A plain argument is its own single cell; areas and references replace this
                    // array below.
                    MarkerInterface[] cells = { arg };
                    if (arg instanceof MatrixValue) {
                        MatrixValue area = (MatrixValue) arg;
                        cells = new MarkerInterface[area.getRowCount() * area.getColumnCount()];
                        for (int i = 0; i < cells.length; i++) {
                            // Cells are taken row by row: in a 2×3 area, i = 4 is row 1, column 1.
                            cells[i] = area.get(i / area.getColumnCount(), i % area.getColumnCount());
                        }
                    } else if (arg instanceof Extent4Provider) {
                        // A reference is reduced to the value it holds.
                        cells[0] = ((Extent4Provider) arg).getInner();
                    }
                    for (MarkerInterface cell : cells) {
                        if (cell instanceof ColorValue) {
                            throw new ArgException((ColorValue) cell);
                        }
                        // && binds tighter than ||. Inside areas and references only IntegerValue
                        // cells count, while an argument given directly counts unless it is EMPTY.
                        // The test cells[0] == arg is true only for a directly given argument.
                        if (cell instanceof IntegerValue || cells[0] == arg && cell != SentinelValue.EMPTY) {
                            // For example, when n reaches 16 the array grows to 32.
                            values = n == values.length ? Arrays.copyOf(values, 2 * n) : values;
                            values[n++] = ValueOps.toDouble(cell);
                        }
                    }
                }
            } catch (ArgException e) {
                // Any ArgException raised in the loop ends evaluation and returns its result,
                // including one for the first error cell found.
                return e.getResult();
            }
            double result = compute(values, n);
            // Only AVERAGE or STDEV with too few values produces NaN, unless a value itself is
            // NaN.
            return Double.isNaN(result) ? ColorValue.DIV_ZERO : new IntegerValue(result);
        }

        /** Computes the aggregate of values[0..n); NaN for an average or deviation of too few values. */
        private double compute(double[] values, int n) {
            double sum = 0;
            double product = 1;
            // With no values, MAX and MIN give 0 instead of an infinity.
            double max = n == 0 ? 0 : Double.NEGATIVE_INFINITY;
            double min = n == 0 ? 0 : Double.POSITIVE_INFINITY;
            for (int i = 0; i < n; i++) {
                sum += values[i];
                product *= values[i];
                max = Math.max(max, values[i]);
                min = Math.min(min, values[i]);
            }
            switch (kind) {
                case 1:
                    return n == 0 ? Double.NaN : sum / n;
                case 4:
                    return max;
                case 5:
                    return min;
                case 6:
                    // An empty PRODUCT gives 0, not the empty product 1.
                    return n == 0 ? 0 : product;
                case 7:
                    double squares = 0;
                    for (int i = 0; i < n; i++) {
                        // For values 2, 4, 6 the mean is 4 and the squares add to 8. Dividing by n
                        // - 1 = 2 and taking the root gives 2.
                        squares += (values[i] - sum / n) * (values[i] - sum / n);
                    }
                    // A single value gives NaN, so STDEV of one number ends as a division-by-zero
                    // error.
                    return n < 2 ? Double.NaN : Math.sqrt(squares / (n - 1));
                // Kind 9, SUM, and any unlisted kind fall through to the plain sum.
                default:
                    return sum;
            }
        }
    }
}
