/*
 * Wraps a Method that builds a record from a DataReader, and calls it reflectively with the reader
 * as its only argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker implements MethodInvoker {

	private final Method method;

	public ReflectiveMethodInvoker(Method method) {
		this.method = method;
	}

	public Class<? extends AbstractRecord> getDeclaringType() {
		return (Class<? extends AbstractRecord>) method.getDeclaringClass();
	}

	public AbstractRecord invoke(DataReader segmentStream) {
		Object[] args =new Object[]{segmentStream};
		try {
			// Because the target is null, the method must be static. Argument and access failures
			// are wrapped in RuntimeException, while an exception thrown inside the method is
			// rethrown as UnexpectedTokenException carrying the method's own exception as the
			// cause.
			return (AbstractRecord) method.invoke(null, args);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new UnexpectedTokenException(Labels.decode(""), e.getTargetException());
		}
	}
}
