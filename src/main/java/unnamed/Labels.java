/*
 * Holds a fixed array of fourteen node kind names looked up by kind number, so indexes run from 0
 * to 13. decode, get and text each cast their argument to String.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class Labels {
    /** Names of the expression node kinds, by kind number. */
    public static final String[] names = { "AndExpression", "BinaryNode", "CachedNumber", "ConcatenationNode",
            "DelegatingAccessor", "DelegatingProperty", "FalseConstant", "GreaterEqualExpression", "LessOrEqualNode",
            "LessThanExpression", "NumericLiteral", "QuotedString", "ReflectiveAccessor", "ReflectiveCallNode" };

    public static String decode(Object text) {
        return (String) text;
    }

    public static String get(Object text) {
        return (String) text;
    }

    public static String text(Object text) {
        return (String) text;
    }
}
