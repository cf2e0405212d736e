/*
 * This is a recursive-descent parser in which each method handles one precedence level and calls
 * the next tighter level for its operands. An operator token is appended to the shared out list
 * only after both its operands, which yields reverse Polish order. pos is the shared cursor into
 * text, and every level advances it through accept, which skips spaces and consumes a literal only
 * on a match. parse runs the loosest level once and rejects any text left over.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Parses formula text (without the leading '=') into its tokens in reverse Polish order: numbers, "strings",
 * TRUE/FALSE, cell references (A1, $B$2) and areas (A1:B2), function calls, parentheses and the operators
 * (comparisons, &amp;, + -, * /, ^, unary + -, %) with the spreadsheet's precedence.
 */
public final class InstructionParser {
    private final String text;
    private final List<Instruction> out = new ArrayList<>();
    private int pos;

    private InstructionParser(String text) {
        this.text = text;
    }

    /** Parses a formula of a sheet (given by its index) of the workbook. */
    public static Instruction[] parse(String formula, ContentReader book, int formulaType, int sheetIndex) {
        InstructionParser parser = new InstructionParser(formula);
        // Parsing starts at the loosest level, so comparisons bind last.
        parser.comparison();
        parser.skipSpace();
        // Leftover text is an error. For "1 2", parsing stops before "2" and the message reports
        // that position.
        if (parser.pos < formula.length()) {
            throw parser.error();
        }
        return parser.out.toArray(Instruction.EMPTY);
    }

    private void comparison() {
        concat();
        for (;;) {
            // The two-character operators are tried before "<" and ">". Otherwise "<>" would match
            // "<" and then fail on ">".
            Instruction op = accept("<=") ? AltPairJoinFormat.instance : accept(">=") ? PairJoinFormat.instance
                    : accept("<>") ? GoOperand.INSTANCE : accept("<") ? QuoteOperand.INSTANCE
                    : accept(">") ? ArrowFormatter.INSTANCE : accept("=") ? NullaryOperator.INSTANCE : null;
            if (op == null) {
                return;
            }
            concat();
            // The loop appends each operator right after its right operand, so operators are
            // left-associative. "1=2=3" yields 1 2 = 3 =.
            out.add(op);
        }
    }

    private void concat() {
        additive();
        while (accept("&")) {
            additive();
            out.add(AmpersandJoiner.INSTANCE);
        }
    }

    private void additive() {
        term();
        for (;;) {
            Instruction op = accept("+") ? PlusOperator.INSTANCE : accept("-") ? NoOperand.INSTANCE : null;
            if (op == null) {
                return;
            }
            term();
            out.add(op);
        }
    }

    private void term() {
        power();
        for (;;) {
            Instruction op = accept("*") ? IntOperand.INSTANCE : accept("/") ? ArrayJoiner.INSTANCE : null;
            if (op == null) {
                return;
            }
            power();
            out.add(op);
        }
    }

    private void power() {
        unary();
        // Powers are left-associative too, and unary signs bind tighter. "2^3^2" yields 2 3 ^ 2 ^,
        // and "-2^2" yields 2 neg 2 ^.
        while (accept("^")) {
            unary();
            out.add(JoinFormatter.INSTANCE);
        }
    }

    private void unary() {
        if (accept("-")) {
            // The recursion lets signs stack, as in "--1".
            unary();
            out.add(DashOption.INSTANCE);
        } else if (accept("+")) {
            unary();
            out.add(Filler.INSTANCE);
        } else {
            primary();
            // Percent is postfix and may repeat, as in "50%%", which adds two percent tokens.
            while (accept("%")) {
                out.add(PercentOperator.INSTANCE);
            }
        }
    }

    private void primary() {
        skipSpace();
        int start = pos;
        if (accept("(")) {
            comparison();
            expect(")");
            // A token follows the parenthesized expression, so the parentheses stay visible in the
            // token list.
            out.add(Sentinel.INSTANCE);
        } else if (accept("\"")) {
            StringBuilder s = new StringBuilder();
            for (;;) {
                // Reaching the end before a closing quote is an error.
                if (pos >= text.length()) {
                    throw error();
                }
                char c = text.charAt(pos++);
                // A doubled quote inside a string stands for one quote, and a lone quote ends the
                // string. `"a""b"` yields a"b.
                if (c == '"' && !text.startsWith("\"", pos)) {
                    break;
                }
                pos += c == '"' ? 1 : 0;
                s.append(c);
            }
            out.add(new WideOperand(s.toString()));
        } else if (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            // The scan takes digits, dots and e/E, plus a sign only right after e/E. So "1.5e-3"
            // is one number, but in "1-3" the minus ends it.
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'
                    || "eE".indexOf(text.charAt(pos)) >= 0 || "+-".indexOf(text.charAt(pos)) >= 0
                    && "eE".indexOf(text.charAt(pos - 1)) >= 0)) {
                pos++;
            }
            double value = Double.parseDouble(text.substring(start, pos));
            // Whole values up to 65535 become a 3-byte token with lead byte 30 and a short.
            // Anything else, such as 2.5 or 70000, becomes a 9-byte token with lead byte 31 and a
            // double. Numbers here are never negative, because a sign is parsed as a unary
            // operator.
            out.add(value == (int) value && value <= 0xFFFF ? token(3, w -> { w.writeByte(30); w.writeShort((int) value); })
                    : token(9, w -> { w.writeByte(31); w.writeDouble(value); }));
        } else {
            // A word may hold letters, digits, '$', '.' and '_'.
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "$._".indexOf(text.charAt(pos)) >= 0)) {
                pos++;
            }
            String word = text.substring(start, pos);
            if (word.isEmpty()) {
                throw error();
            }
            // A word followed by "(" is a function call, looked up by its upper-cased name.
            if (accept("(")) {
                call(word.toUpperCase());
            } else if (word.equalsIgnoreCase("TRUE") || word.equalsIgnoreCase("FALSE")) {
                out.add(BooleanOperand.valueOf(word.equalsIgnoreCase("TRUE")));
            } else if (!word.matches("\\$?[A-Za-z]{1,3}\\$?[0-9]+")) {
                throw error();
            } else if (accept(":")) {
                skipSpace();
                int second = pos;
                while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '$')) {
                    pos++;
                }
                out.add(new ByteBlock(new KeyPair(new Key(word), new Key(text.substring(second, pos)))));
            } else {
                out.add(new BlobType(word));
            }
        }
    }

    private void call(String name) {
        short index = NameTable.find(name);
        // A negative lookup result means the name is unknown, and the exception message is the
        // name itself.
        if (index < 0) {
            throw new IllegalArgumentException(name);
        }
        int count = 0;
        // An immediate ")" gives a call with zero arguments, as in "NOW()".
        if (!accept(")")) {
            do {
                comparison();
                count++;
            } while (accept(","));
            expect(")");
        }
        // count is copied because the lambda below may only capture an effectively final variable.
        int args = count;
        // The call token is 4 bytes: lead byte 34, the argument count and the function index.
        out.add(token(4, w -> { w.writeByte(34); w.writeByte(args); w.writeShort(index); }));
    }

    /** Builds a token by reading its binary form. */
    private static Instruction token(int size, Consumer<DataWriter> body) {
        // size must equal what body writes: 3 for byte+short, 9 for byte+double, 4 for
        // byte+byte+short.
        byte[] bytes = new byte[size];
        body.accept(new DataWriter(bytes, 0));
        return Instruction.read(new DataReader(bytes));
    }

    private void skipSpace() {
        while (pos < text.length() && text.charAt(pos) == ' ') {
            pos++;
        }
    }

    /**
     * Because spaces are skipped before every match, operators and parentheses may be surrounded
     * by spaces.
     */
    private boolean accept(String s) {
        skipSpace();
        if (text.startsWith(s, pos)) {
            pos += s.length();
            return true;
        }
        return false;
    }

    private void expect(String s) {
        if (!accept(s)) {
            throw error();
        }
    }

    private IllegalArgumentException error() {
        // The message is the whole formula followed by " @" and the cursor position, for example
        // "1 2 @2".
        return new IllegalArgumentException(text + " @" + pos);
    }
}
