/*
 * An expression node whose first child yields a base object and whose later children yield
 * property names, followed through the context's PropertyResolver. getValue walks the whole chain
 * and reports a broken link as EvalSentinels.UNRESOLVED. The other operations use resolveTarget,
 * which stops one step short so the last child names the member to call, set, type or check. Each
 * resolver call is preceded by context.setTracking(false).
 */
package unnamed;

import com.twelvemonkeys.image.ConvolveWithEdgeOp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCallNode extends AbstractNode {

    public ReflectiveCallNode(int id) {
        super(id);
    }

    @Override
    public Object invokeWith(Context context, Class[] argumentTypes, Object[] arguments) throws EvalException {
        // InvocationTargetException is unwrapped so the EvalException carries what the invoked
        // method threw.
        ResolvedTarget resolved = resolveTarget(context);
        Method m = MethodLookup.findMethod(resolved.target, resolved.name, argumentTypes);
        Object result = null;
        try {
            result = m.invoke(resolved.target, (Object[]) arguments);
        } catch (IllegalAccessException e) {
            throw new EvalException(e);
        } catch (InvocationTargetException e) {
            throw new EvalException(e.getCause());
        }
        return result;
    }

    @Override
    public void setValue(Context context, Object value) throws EvalException {
        ResolvedTarget resolved = resolveTarget(context);
        // Only the last child is assigned; earlier children just lead to the object that receives
        // the value.
        context.setTracking(false);
        context.getResolver().setValue(context, resolved.target, resolved.name, value);
    }

    @Override
    public MethodSignature resolve(Context context, Class[] argumentTypes) throws EvalException {
        ResolvedTarget resolved = resolveTarget(context);
        Method m = MethodLookup.findMethod(resolved.target, resolved.name, argumentTypes);
        // Reports the found method's signature without invoking it.
        return new MethodSignature(m.getName(), m.getReturnType(), m.getParameterTypes());
    }

    /**
     * Children 1 to size - 2 are resolved in turn from the base and the last child is only
     * evaluated, so children a, b, c give target a.b and name c. Unlike getValue, each failure
     * throws ConversionException instead of returning a sentinel.
     */
    private final ResolvedTarget resolveTarget(Context context) throws EvalException {
        Object target, property = null;
        target = children[0].getValue(context);
        if (target == null || target == EvalSentinels.UNRESOLVED) {
            throw new ConversionException(MessageFormatter.format(SimplexPoint.decode(""), children[0].describe()));
        }
        int i = 1;
        int endIndex = size() - 1;
        PropertyResolver resolver = context.getResolver();
        // Walk through the reference
        if (endIndex > i) {
            while (target != null && target != EvalSentinels.UNRESOLVED && i < endIndex) {
                property = children[i++].getValue(context);
                context.setTracking(false);
                target = resolver.getValue(context, target, property);
            }

            if (target == EvalSentinels.UNRESOLVED || target == null || property == null) {
                throw new ConversionException(MessageFormatter.format(ConvolveWithEdgeOp.b(""), property));
            }
        }

        property = children[i].getValue(context);
        if (property == null) {
            throw new ConversionException(MessageFormatter.format(SimplexPoint.decode(""),
                                                                  children[i]));
        } else {
            ResolvedTarget resolved = new ResolvedTarget();
            resolved.target = target;
            resolved.name = property;
            return resolved;
        }
    }

    @Override
    public Object getValue(Context context) throws EvalException {

        // A single-child node returns its base even when null; with more children a null or
        // unresolved base gives UNRESOLVED and clears pending state.
        Object base = children[0].getValue(context);

        int childCount = size();
        if (base == EvalSentinels.UNRESOLVED || (base == null && childCount > 1)) {
            context.clearPending();
            return EvalSentinels.UNRESOLVED;
        }

        int i = 1;
        Object property = null;
        PropertyResolver resolver = context.getResolver();

        // Walk through the reference
        while (base != null && i < childCount) {
            // Apply property
            property = children[i++].getValue(context);

            if (property == null) {
                // Null property, return null
                return null;
            }

            context.setTracking(false);
            // A step that resolves is then passed to context.record as the object and the property
            // read from it.
            Object newBase = resolver.getValue(context, base, property);

            // Resolution failed: stop here
            if (newBase == EvalSentinels.UNRESOLVED) {
                context.clearPending();
                return newBase;
            }

            // Track the unresolved value
            context.record(base, property);
            base = newBase;
        }

        // A null value before the last property cannot be resolved further
        if ((base == null) && (i < childCount)) {
            context.clearPending();
            return EvalSentinels.UNRESOLVED;
        }

        // A null from the final step is returned as null, so a.b.c with c null gives null, not
        // UNRESOLVED.
        return base;
    }

    @Override
    public Class getReturnType(Context context) throws EvalException {
        //-- resolve bean path
        ResolvedTarget resolved = resolveTarget(context);
        context.setTracking(false);
        // The type comes from the resolver for the final name, without evaluating the value.
        return context.getResolver().getType(context, resolved.target, resolved.name);
    }

    @Override
    public boolean isAccessible(Context context) throws EvalException {
        //-- resolve target and property
        ResolvedTarget resolved = resolveTarget(context);
        context.setTracking(false);
        // The resolver's isReadOnly answer for the final property is returned unchanged.
        return context.getResolver().isReadOnly(context, resolved.target, resolved.name);
    }
}
