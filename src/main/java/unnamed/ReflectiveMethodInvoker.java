package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker implements MethodInvoker {

	private final Method method;

	public ReflectiveMethodInvoker(Method method) {
		this.method = method;
	}

	public Class<? extends AbstractSegment2> getDeclaringType() {
		return (Class<? extends AbstractSegment2>) method.getDeclaringClass();
	}

	public AbstractSegment2 invoke(DataReader segmentStream) {
		Object[] args =new Object[]{segmentStream};
		try {
			return (AbstractSegment2) method.invoke(null, args);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new UnexpectedTokenException(Labels.decode(""), e.getTargetException());
		}
	}
}
