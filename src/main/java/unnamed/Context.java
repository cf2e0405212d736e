/*
 * Carries what one evaluation needs: the target, property resolver, scope and enclosing template,
 * all fixed at construction and only read back through getters. The one mutable part is the list
 * of (base, property) pairs that record appends in read order and clearPending empties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The context that expression nodes are evaluated in: the context the expression is called with, the resolver of
 * properties, the variables, the enclosing expression, and the properties read on the current path.
 */
public class Context extends EvalSentinels {

    private final EvalSentinels target;
    private final PropertyResolver resolver;
    private final Scope scope;
    private final TemplateSourceOrSink parent;
    /**
     * Each entry is a two-element array {base, property}; clearPending removes every entry, not
     * only those of the latest path.
     */
    private final List<Object[]> recorded = new ArrayList<>();

    public Context(EvalSentinels target, PropertyResolver resolver, Scope scope, TemplateSourceOrSink parent) {
        this.target = target;
        this.resolver = resolver;
        this.scope = scope;
        this.parent = parent;
    }

    public EvalSentinels getTarget() {
        return target;
    }

    public PropertyResolver getResolver() {
        return resolver;
    }

    public Scope getScope() {
        return scope;
    }

    public TemplateSourceOrSink getParent() {
        return parent;
    }

    /** Whether the resolver has resolved the property asked for: nothing reads it, so it is not kept. */
    public void setTracking(boolean resolved) {
    }

    /** Records that property was read on base. */
    public void record(Object base, Object property) {
        recorded.add(new Object[] { base, property });
    }

    /** Drops the records of a path that ended unresolved. */
    public void clearPending() {
        recorded.clear();
    }
}
