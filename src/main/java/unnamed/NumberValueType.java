/*
 * An abstract node that reports Number as its return type in every context and passes its node
 * kind on to AbstractNode.
 */
package unnamed;

/** Expression node whose value is a number. */
public abstract class NumberValueType extends AbstractNode {

    public NumberValueType(int kind) {
        super(kind);
    }

    @Override
    public Class getReturnType(Context context) throws EvalException {
        return Number.class;
    }
}
