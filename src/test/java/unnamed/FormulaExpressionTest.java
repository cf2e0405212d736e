/*
 * Builds expression trees by hand and evaluates them. node sets a node's label and inserts its
 * children in order, text makes a quoted-string leaf, and LENGTHS is the only property resolver in
 * the Context. One test covers NumberTypes.combine and two arithmetic-style nodes. The other
 * covers property access, method calls through ReflectiveCallNode and comparisons, including how
 * UNDEFINED passes through them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.util.Iterator;

import org.junit.jupiter.api.Test;

class FormulaExpressionTest {

    private static <T extends AbstractNode> T node(T node, String label, AbstractNode... children) {
        // Children go in at positions 0, 1, ..., so the first one given is the left operand.
        node.setLabel(label);
        for (int i = 0; i < children.length; i++) {
            node.insert(children[i], i);
        }
        return node;
    }

    private static AbstractNode text(String quoted) {
        // The label keeps the quotes and backslash escapes exactly as written.
        return node(new QuotedString(11), quoted);
    }

    /** Resolves the property "length" of strings; nothing else. */
    private static final PropertyResolver LENGTHS = new PropertyResolver() {
        public Object getValue(EvalSentinels c, Object base, Object property) {
            // Anything other than a string's length gives UNDEFINED, which is how a missing
            // property reaches the nodes that use it.
            return base instanceof String && property.equals("length") ? ((String) base).length() : EvalSentinels.UNDEFINED;
        }
        public Class<?> getCommonPropertyType(EvalSentinels c, Object base) { return null; }
        public Iterator<java.beans.FeatureDescriptor> getFeatureDescriptors(EvalSentinels c, Object base) { return null; }
        public Class<?> getType(EvalSentinels c, Object base, Object property) { return null; }
        public boolean isReadOnly(EvalSentinels c, Object base, Object property) { return true; }
        public void setValue(EvalSentinels c, Object base, Object property, Object value) { }
    };

    @Test
    void arithmeticPicksLongDecimalOrBigInteger() throws EvalException {
        // The result type follows the widest operand. Long with int stays long, a decimal with
        // numeric text gives double, BigInteger wins over long, and two nulls give 0L.
        assertEquals(3L, NumberTypes.combine(1L, 2));
        assertEquals(3.5, NumberTypes.combine(1.5, "2"));
        assertEquals(BigInteger.valueOf(3), NumberTypes.combine(BigInteger.ONE, 2L));
        assertEquals(0L, NumberTypes.combine(null, null));
        Context ctx = new Context(null, LENGTHS, null, null);
        // The AndExpression node adds its children here, 1 + 2.5 = 3.5. The concatenation
        // unescapes \' to ' and appends 1 as text.
        assertEquals(3.5, node(new AndExpression(0), null, node(new NumericLiteral(10), "1"),
                node(new CachedNumber(2), "2.5")).getValue(ctx));
        assertEquals("a'b1", node(new ConcatenationNode(3), null, text("'a\\'b'"), node(new NumericLiteral(10), "1"))
                .getValue(ctx));
    }

    @Test
    void comparisonsAndPropertyPathsHandOnUndefined() throws EvalException {
        Context ctx = new Context(null, LENGTHS, null, null);
        // 'abc'.length through LENGTHS is 3, so 2 < 3 is TRUE and 3 <= 2.5 is FALSE.
        AbstractNode length = node(new ReflectiveCallNode(13), null, text("'abc'"), text("'length'"));
        assertEquals(3, length.getValue(ctx));
        assertEquals(Boolean.TRUE, node(new LessThanExpression(9), null, node(new NumericLiteral(10), "2"), length)
                .getValue(ctx));
        assertEquals(Boolean.FALSE, node(new LessOrEqualNode(8), null, length, node(new CachedNumber(2), "2.5"))
                .getValue(ctx));
        AbstractNode missing = node(new ReflectiveCallNode(13), null, text("'abc'"), text("'size'"));
        // An UNDEFINED operand makes the comparison UNDEFINED too, rather than false.
        assertSame(EvalSentinels.UNDEFINED, missing.getValue(ctx));
        assertSame(EvalSentinels.UNDEFINED, node(new GreaterEqualExpression(7), null, missing, length).getValue(ctx));
        AbstractNode upper = node(new ReflectiveCallNode(13), null, text("'abc'"), text("'toUpperCase'"));
        // As a call target, the same node looks up a no-argument method on the base. toUpperCase
        // runs and resolves to a method returning String, while a method that does not exist
        // throws UndefinedMemberException.
        assertEquals("ABC", upper.invokeWith(ctx, new Class[0], new Object[0]));
        assertEquals(String.class, upper.resolve(ctx, new Class[0]).getReturnType());
        AbstractNode unknown = node(new ReflectiveCallNode(13), null, text("'abc'"), text("'nothing'"));
        assertThrows(UndefinedMemberException.class, () -> unknown.invokeWith(ctx, new Class[0], new Object[0]));
    }
}
