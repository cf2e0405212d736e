/*
 * Node that forwards every value read, write, type query and accessibility check to its first
 * child, so children must hold at least one element.
 */
package unnamed;

public final class DelegatingAccessor extends AbstractNode {

    @Override
    public Class getReturnType(Context context) throws EvalException {
        return children[0].getReturnType(context);
    }

    @Override
    public void setValue(Context context, Object value) throws EvalException {
        children[0].setValue(context, value);
    }

    @Override
    public boolean isAccessible(Context context) throws EvalException {
        return children[0].isAccessible(context);
    }

    /**
     * docind is passed unchanged to the AbstractNode constructor.
     */
    public DelegatingAccessor(final int docind) {
        super(docind);
    }

    @Override
    public Object getValue(Context context) throws EvalException {
        return children[0].getValue(context);
    }

}
