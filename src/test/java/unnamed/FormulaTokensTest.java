/*
 * Tests how formula tokens are read from a record's bytes, shown as text, and written back byte
 * for byte. It also tests how a parse tree is flattened into tokens with skip attributes for IF,
 * how function tokens find their names in the installed NameTable, and how cell and area
 * references are parsed and printed. The helper record puts token bytes behind a small header so
 * that Instruction.readAll starts at the data.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class FormulaTokensTest {

    /** The bytes of a formula record made by the test, read up to its data. */
    private static DataReader record(byte[] data) {
        byte[] r = new byte[data.length + 4];
        r[0] = 6;
        r[2] = (byte) data.length;
        System.arraycopy(data, 0, r, 4, data.length);
        DataReader in = new DataReader(new ByteArrayInputStream(r));
        in.advance();
        return in;
    }

    /**
     * Each int is cut to its low 8 bits, so values such as 0xC0 and 0xFF can be written without
     * casts.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    void formulaTokensReadFormatAndWriteBack() {
        byte[] formula = bytes(0x1E, 2, 0, // 2
                0x1F, 0, 0, 0, 0, 0, 0, 4, 0x40, // 2.5
                0x03, // +
                0x17, 1, 0, 'a', // "a"
                0x08, // &
                0x44, 2, 0, 1, 0xC0, // B3, value class
                0x24, 2, 0, 1, 0, // $B$3
                0x25, 0, 0, 1, 0, 0, 0xC0, 2, 0xC0, // A1:C2
                0x1D, 1, 0x1C, 23, 0x15, 0x16, 0x13, // TRUE, #REF!, (), missing, unary -
                0x60, 0, 0, 0, 0, 0, 0, 0, // {...}
                0x19, 0x10, 0, 0, // SUM attribute
                1, 0, 0, // array data: 2 columns, 1 row
                1, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F, 2, 1, 0, 0, 'x');
        // The last 17 bytes are the array constant's values, 3 bytes of size and 14 of entries.
        // They follow the token stream, so readAll gets only the token length, yet the array token
        // still reads its values from after it.
        int length = formula.length - 17;
        Instruction[] t = Instruction.readAll(length, record(formula));
        // One token for each commented item in the byte list: 15 in all.
        assertEquals(15, t.length);
        assertEquals("2", t[0].getMnemonic());
        assertEquals("2.5", t[1].getMnemonic());
        // Operator tokens build their text from operand strings given in order.
        assertEquals("2+2.5", ((NumericFormat) t[2]).format(new String[] { "2", "2.5" }));
        assertEquals("\"a\"", t[3].getMnemonic());
        assertSame(AmpersandJoiner.INSTANCE, t[4]);
        assertEquals("B3", t[5].getMnemonic());
        assertEquals('V', t[5].getKindChar());
        assertEquals("$B$3", t[6].getMnemonic());
        assertEquals('R', t[6].getKindChar());
        BoundedRange area = (BoundedRange) t[7];
        assertEquals(1, area.getLowerEnd());
        assertEquals(2, area.getEndValue());
        assertTrue(area.formatRange().startsWith("A1") && area.formatRange().endsWith("C2"));
        assertEquals(true, ((BooleanOperand) t[8]).getValue());
        assertSame(ConstantRef.INSTANCE, t[9]);
        assertEquals("#REF!", t[9].getMnemonic());
        assertEquals("(x)", ((NumericFormat) t[10]).format(new String[] { "x" }));
        assertSame(TagMarker.INSTANCE, t[11]);
        assertEquals("-x", ((NumericFormat) t[12]).format(new String[] { "x" }));
        assertEquals("{1,\"x\"}", t[13].getMnemonic());
        assertEquals('A', t[13].getKindChar());
        assertTrue(((TypeAnnotation) t[14]).hasFlag16());
        assertTrue(Instruction.hasSpecial(t));
        // computeSize counts only the token bytes, while encode and sumSizes also include the
        // trailing array data. That is why the two totals differ by 17.
        assertEquals(length, Instruction.computeSize(t));

        byte[] written = new byte[formula.length];
        assertEquals(formula.length, Instruction.encode(t, written, 0));
        // Writing back reproduces the input exactly, including the value-class bits of B3 and the
        // A1:C2 area.
        assertArrayEquals(formula, written);
        assertEquals(formula.length, Instruction.sumSizes(t));
    }

    @Test
    void parseTreeFlattensToTokensWithIfSkips() {
        // IF is known by its name, which is hidden text (""): a table that names it so
        TableBuilder functions = new TableBuilder(1);
        // NameTable holds global state. The test installs its own table here and installs the
        // standard table again at the end, so later tests see the usual names.
        functions.add(1, "", 2, 3, Instruction.KIND_VOID, new byte[] { Instruction.KIND_VOID }, false);
        NameTable.install(functions.build());
        // Three 3-byte number tokens, 1, 2 and 3, followed by a function token for the entry just
        // installed.
        Instruction[] t = Instruction.readAll(13, record(bytes(0x1E, 1, 0, 0x1E, 2, 0, 0x1E, 3, 0, 0x42, 3, 1, 0)));
        assertEquals("", ((NamedType) t[3]).getName());
        ParseTreeNode sum = new ParseTreeNode(PlusOperator.INSTANCE, new ParseTreeNode(t[1]), new ParseTreeNode(t[2]));
        // Builds IF(t0, t1 + t2, t2). The 9 flattened tokens are the four operands, the plus, IF,
        // and three attribute tokens inserted around the branches.
        Instruction[] flat = ParseTreeNode.flatten(new ParseTreeNode(t[3], new ParseTreeNode[] { new ParseTreeNode(t[0]), sum,
                new ParseTreeNode(t[2]) }));
        assertEquals(9, flat.length);
        assertSame(t[0], flat[0]);
        // Each expected count is a sum of token byte sizes from the input: 3-byte numbers, a
        // 1-byte plus and 4-byte attributes.
        assertEquals(7 + 4, ((TypeAnnotation) flat[1]).getCount());
        assertTrue(((TypeAnnotation) flat[1]).hasFlag2());
        assertSame(PlusOperator.INSTANCE, flat[4]);
        assertEquals(3 + 4 + 4 - 1, ((TypeAnnotation) flat[5]).getCount());
        assertTrue(((TypeAnnotation) flat[5]).hasFlag8());
        assertEquals(3, ((TypeAnnotation) flat[7]).getCount());
        assertSame(t[3], flat[8]);
        NameTable.install(NameTable.standard());
    }

    @Test
    void functionTokenReadsItsName() {
        // Function number 24 is named ABS in the standard table. The unknown number 0x7FFF throws.
        Instruction[] t = Instruction.readAll(3, record(bytes(0x41, 24, 0))); // ABS()
        assertEquals("ABS", ((OpcodeEntry) t[0]).getLabel());
        assertThrows(RuntimeException.class, () -> Instruction.readAll(3, record(bytes(0x41, 0xFF, 0x7F))));
    }

    @Test
    void tokenReadingRejectsBadInput() {
        // A declared length of 2 that cuts the 3-byte number token short throws, and so does the
        // unknown token 0x1A. Token 0x28 is recognised but not supported.
        assertThrows(RuntimeException.class, () -> Instruction.readAll(2, record(bytes(0x1E, 2, 0))));
        assertThrows(RuntimeException.class, () -> Instruction.readAll(1, record(bytes(0x1A))));
        assertThrows(UnsupportedOperationException.class, () -> Instruction.readAll(1, record(bytes(0x28))));
        // The shared #REF! constant refuses to become an array-kind token.
        assertThrows(RuntimeException.class, () -> ConstantRef.INSTANCE.setKind(Instruction.KIND_ARRAY));
    }

    @Test
    void cellAndAreaReferencesAsText() {
        assertEquals("$AB$10", new Key("$AB$10").describe());
        Key c = new Key("c7");
        // Rows and columns count from 0, and a lowercase column letter is accepted: c7 is row 6,
        // column 2.
        assertEquals(6, c.getRow());
        assertEquals(2, c.getColumn());
        assertEquals("$3", new Key("$3").describe());
        // Both keys are in column A or B and span rows 0 to 0xFFFF, so the area is printed as
        // whole columns, $A:B.
        assertEquals("$A:B", new KeyPair(new Key(0, 0, true, true), new Key(0xFFFF, 1, true, false)).describe());
        assertEquals("A1:B2", new KeyPair(new Key("A1"), new Key("B2")).describe());
        ByteBlock area = new ByteBlock(new KeyPair(new Key("$B$2"), new Key("D9")));
        assertEquals(1, area.getLowerStart());
        assertEquals(3, area.getEndValue());
        assertTrue(area.isEndHighFlag() && area.isEndFlag() && !area.isStartHighFlag());
    }
}
