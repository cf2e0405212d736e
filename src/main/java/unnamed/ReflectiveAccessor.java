/*
 * Resolves the node's label as an attribute. It tries the context's scope first and otherwise
 * falls back to the context's resolver, using the parent handle's object as the default target.
 * Reading, writing, existence checks and type lookups each repeat that two-step lookup, and each
 * fallback turns tracking off on the context before calling the resolver. resolve and invokeWith
 * go through getHandle, which requires a MethodRef and otherwise throws UndefinedMemberException
 * for null or an EvalException naming the wrong class.
 */
package unnamed;

import com.twelvemonkeys.lang.ReflectUtil;

/**
 * Accesses a named attribute, first through the current scope and
 * otherwise through the context's introspector.
 */
public final class ReflectiveAccessor extends AbstractNode {
    @Override
    public void setValue(Context ctx, Object rval)
        throws EvalException {
        Scope scope = ctx.getScope();
        // A scope hit sets the value on the context's target and returns, so the resolver is never
        // consulted.
        if(scope != null) {
            final Handle attribute = scope.lookup(label);
            if(attribute != null) {
                attribute.set(ctx.getTarget(), rval);
                return;
            }
        }
        ctx.setTracking(false);
        // The default object comes from getDefault and is null unless the parent is a Handle.
        ctx.getResolver().setValue(ctx, getDefault(ctx), label, rval);
    }

    //~ Constructors -------------------------------------------------------

    public ReflectiveAccessor(int type) {
        super(type);
    }

    //~ Methods ------------------------------------------------------------

    /**
     * Resolves the attribute to a method reference.
     *
     * @param ctx The context
     * @return the method reference for this attribute
     * @throws EvalException if nothing was found or the result is not a
     * method reference
     */
    private final MethodRef getHandle(Context ctx)
        throws EvalException {
        Object result = null;
        Scope scope = ctx.getScope();
        Handle attribute = null;

        if(scope != null) {
            attribute = scope.lookup(label);
            if(attribute != null) {
                result = attribute.resolve(ctx);
            }
        }

        // The resolver is tried only when the scope had no attribute; a scope attribute that
        // resolves to null still ends in UndefinedMemberException below.
        if(attribute == null) {
            ctx.setTracking(false);
            // Passes null as the object, unlike the other fallbacks, which pass getDefault.
            result = ctx.getResolver().getValue(ctx, null, label);
        }

        if(result instanceof MethodRef) {
            return (MethodRef) result;
        }

        if(result == null) {
            throw new UndefinedMemberException(zd.b("")
                                       + label + ReflectUtil.b(""));
        }

        // The message carries the label and the actual class name of the result that is not a
        // method reference.
        throw new EvalException(zd.b("")
                                   + label + ReflectUtil.b("")
                                   + result.getClass().getName());
    }

    @Override
    public Object getValue(Context ctx)
        throws EvalException {
        Scope scope = ctx.getScope();
        if(scope != null) {
            final Handle attribute = scope.lookup(label);
            if(attribute != null) {
                return attribute.get(
                    ctx.getTarget());
            }
        }
        ctx.setTracking(false);
        Object o = getDefault(ctx);
        
        Object result = ctx.getResolver().getValue(ctx, o, label);
        // A resolved value is recorded on the context against the default object and label;
        // UNRESOLVED is returned without being recorded.
        if(result != EvalSentinels.UNRESOLVED) {
            ctx.record(o, label);
        }
        return result;
    }

    @Override
    public boolean isAccessible(Context ctx)
        throws EvalException {
        Scope scope = ctx.getScope();
        if(scope != null) {
            final Handle attribute = scope.lookup(label);
            if(attribute != null) {
                // A scope attribute answers by whether it exists on the context's target.
                return attribute.exists(ctx.getTarget());
            }
        }
        ctx.setTracking(false);
        // The fallback returns the resolver's isReadOnly answer for the default object and label.
        return ctx.getResolver()
            .isReadOnly(ctx, getDefault(ctx), label);
    }

    @Override
    public MethodSignature resolve(Context context, Class[] params)
        throws EvalException {
        MethodRef attribute = getHandle(context);
        
        // The signature is taken from the handle, described against the context's target.
        return attribute.describe(context.getTarget());
    }

    @Override
    public Object invokeWith(Context context, Class[] params, Object[] args)
        throws EvalException {
        MethodRef attribute = getHandle(context);
        
        // Invokes on the context's target with the given args; exceptions from getHandle propagate
        // unchanged.
        return attribute.invoke(context.getTarget(), args);
    }

    private Object getDefault(Context ctx) {
        TemplateSourceOrSink parentNode = ctx.getParent();
        Object o = null;
        
        // Only a Handle parent supplies a default object; any other parent, or none, gives null.
        if (parentNode instanceof Handle) {
            o = ((Handle)parentNode).getObject();
        }
        return o;
    }
    
    /**
     * Invokes the given object if it is a method reference.
     * @param context The context
     * @param object the resolved object
     * @param args the arguments
     * @throws EvalException if the object is null or not a method reference
     */
    private final Object invokeOn(Context context, Object object, Object[] args)
        throws EvalException {
        // Applies getHandle's checks to an already resolved object: a MethodRef is invoked on the
        // target, null gives UndefinedMemberException and anything else an EvalException with its
        // class name.
        if(object instanceof MethodRef) {
            MethodRef attribute = (MethodRef) object;

            return attribute.invoke(context.getTarget(), args);
        }
        if(object == null) {
            throw new UndefinedMemberException(zd.b("")
                                       + label + ReflectUtil.b(""));
        }

        throw new EvalException(zd.b("")
                                   + label + ReflectUtil.b("")
                                   + object.getClass().getName());
    }

    /**
     * Returns the type of the attribute.
     * @param ctx The context
     * @return the attribute's type
     */
    @Override
    public Class getReturnType(Context ctx)
        throws EvalException {
        Scope scope = ctx.getScope();
        if(scope != null) {
            final Handle attribute = scope.lookup(label);
            if(attribute != null) {
                // A scope attribute reports its type for the context's target; otherwise the
                // resolver gives the type for the default object.
                return attribute.getType(
                    ctx.getTarget());
            }
        }
        ctx.setTracking(false);
        return ctx.getResolver().getType(ctx, getDefault(ctx), label);
    }
}
