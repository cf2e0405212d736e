/*
 * Evaluates a formula whose first argument picks an implementation. That argument is resolved,
 * turned into an int and mapped to a decoder by selectDecoder. The chosen decoder then runs on the
 * remaining arguments with the same offset and depth. An ArgException raised while resolving or
 * selecting is returned as its result value.
 */
package unnamed;

public class DecoderSelector implements FormulaFunction {
    @Override
    public MarkerInterface evaluate(MarkerInterface[] values, int offset, int depth) {
        int length = values.length - 1;
        // Without a selector plus at least one value, the result is EmptyResult.EMPTY.
        if (length < 1) {
            return EmptyResult.EMPTY;
        } else {
            FormulaFunction decoder;
            try {
                MarkerInterface value = values[0];
                MarkerInterface result = ValueOps.resolve(value, offset, depth);
                int type = ValueOps.toInt(result);
                decoder = selectDecoder(type);
            } catch (ArgException ex) {
                return ex.getResult();
            }

            // For example, four arguments give a three-element tail that starts at values[1].
            MarkerInterface[] tail = new MarkerInterface[length];
            System.arraycopy(values, 1, tail, 0, length);
            return decoder.evaluate(tail, offset, depth);
        }
    }

    /**
     * Codes 1–7 and 9 give decoders; 8, 10, 11 and 101–111 throw UnsupportedException; every other
     * code throws ArgException.invalid().
     */
    private static FormulaFunction selectDecoder(int index) throws ArgException {
        switch (index) {
            case 1:
                return DecoderTable.DECODER_l;
            case 2:
                // Codes 2 and 3 build a new instance on each call, while the others return the
                // shared DecoderTable fields.
                return new DirectDecoder();
            case 3:
                return new ArraySumFunction();
            case 4:
                return DecoderTable.DECODER_i;
            case 5:
                return DecoderTable.DECODER_b;
            case 6:
                return DecoderTable.DECODER_a;
            case 7:
                return DecoderTable.DECODER_E;
            case 8:
                throw new UnsupportedException(Messages.decode(""));
            case 9:
                return DecoderTable.DECODER_h;
            case 10:
                throw new UnsupportedException(StringTable.decode(""));
            case 11:
                throw new UnsupportedException(Messages.decode(""));
            default:
                if (index > 100 && index < 112) {
                    throw new UnsupportedException(StringTable.decode(""));
                } else {
                    throw ArgException.invalid();
                }
        }
    }
}
