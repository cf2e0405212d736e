/*
 * Expression node whose return type is Boolean in every context.
 */
package unnamed;

public class BooleanType extends AbstractNode {
	
	public BooleanType(int type) {
		super(type);
	}
	
	public Class getReturnType(Context cx) throws EvalException{
		return Boolean.class;
	}

}
