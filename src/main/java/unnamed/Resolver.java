/*
 * Rebuilds formula text from a token array by evaluating it on a stack of strings. Operand tokens
 * push their mnemonic. Operator tokens pop their arguments and push the combined text. At the end
 * exactly one string must remain.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/** Renders the tokens of a formula (reverse Polish order) back into formula text. */
public final class Resolver {
    private Resolver() {
    }

    public static String resolve(ContentReader book, Instruction[] tokens) {
        Deque<String> stack = new ArrayDeque<>();
        for (Instruction token : tokens) {
            if (token instanceof ArrayType || token instanceof ObjectType || token instanceof ListOperand) {
                continue; // the memory-area tokens only wrap the tokens that follow them
            }
            if (token instanceof TypeAnnotation) {
                TypeAnnotation attr = (TypeAnnotation) token;
                if (attr.hasFlag16()) {
                    stack.push(attr.format(new String[] { stack.pop() }));
                }
                continue; // jumps, volatility and spaces have no text
            }
            if (token instanceof NumericFormat) {
                NumericFormat op = (NumericFormat) token;
                String[] args = new String[op.getKind2()];
                // Pops from the last argument down, so args[0] is the operand that was pushed
                // first; for tokens A B op, args becomes {A, B}. Too few operands makes
                // ArrayDeque.pop throw NoSuchElementException.
                for (int i = args.length - 1; i >= 0; i--) {
                    args[i] = stack.pop();
                }
                stack.push(op.format(args));
            } else {
                stack.push(token.getMnemonic());
            }
        }
        // A token array that leaves nothing (an empty array, for instance) or several strings is
        // malformed; the message is the number of strings left.
        if (stack.size() != 1) {
            throw new IllegalStateException(String.valueOf(stack.size()));
        }
        return stack.pop();
    }
}
