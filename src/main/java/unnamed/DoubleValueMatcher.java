package unnamed;

/**
 * Matches a node against a double value: string results are parsed and
 * compared for equality, numeric values are compared and the result is
 * checked against the flags.
 */
public final class DoubleValueMatcher extends FlagsBase {
  private final double value;

    @Override
    public String getLabel() {
        return String.valueOf(this.value);
    }

    public DoubleValueMatcher(final double value, final FlagSet flags) {
        super(flags);
        this.value = value;
    }

    public boolean matches(final MarkerInterface valueNode) {
        if (valueNode instanceof StringResult) {
            switch (this.getFlagCount()) {
                case 0:
                case 1: {
                    // try to convert the node to a number
                    final StringResult sn = (StringResult) valueNode;
                    final Double dval = ValueOps.parseDouble(sn.getString());
                    if (dval == null) {
                        return false;
                    }
                    return this.value == dval;
                }
                case 2:{
                    return true;
                }
                default:{
                    return false;
                }
            }
        } else if (valueNode instanceof IntegerValue) {
            final IntegerValue dn = (IntegerValue) valueNode;
            final double v1 = dn.value();
            final int dcomp = Double.compare(v1, this.value);
            return testFlag(dcomp);

        }
        return false;
    }
}
