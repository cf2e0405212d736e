/*
 * Decodes instructions from a ByteStream and encodes them back into a byte array. read takes one
 * opcode byte: values below 32 map directly to an instruction in createSimple, while higher values
 * have their low five bits select a type in createExtended and their upper bits set the kind.
 * readAll reads a run whose summed sizes must equal a given length, then resolves any LazyOperand
 * against the same stream. encode emits every instruction and afterwards patches each
 * PrimitiveType.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Instruction {
    /**
     * Kind tag kept per instance; read assigns it only to extended instructions, and all others
     * keep KIND_REF.
     */
    public static final byte KIND_REF = 0;
    public static final byte KIND_ARRAY = 64;
    public static final byte KIND_VOID = 32;
    private byte kind = KIND_REF;

    /**
     * Shared zero-length result returned by toArray for an empty list, so every empty run yields
     * this same object.
     */
    public static final Instruction[] EMPTY = new Instruction[0];

    /**
     * A resolved instruction reports '.' whatever its kind; otherwise the stored kind maps to 'A',
     * 'V' or 'R', and any other byte value throws.
     */
    public final char getKindChar() {
        if (this.isResolved()) {
            return '.';
        }

        byte kind = this.kind;
        switch (kind) {
            case KIND_ARRAY:
                return 'A';
            case KIND_VOID:
                return 'V';
            case KIND_REF:
                return 'R';
            default:
                throw new RuntimeException(StringCodec.decode((Object) "") + kind + TextCodec.decode(""));
        }
    }

    /**
     * Returns true as soon as one element passes isSpecial; an empty array yields false.
     */
    public static boolean hasSpecial(Instruction[] instructions) {
        for (int i = 0; i < instructions.length; ++i) {
            if (isSpecial(instructions[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opcodes 0 to 31, plus the negative bytes from read, land here. Cases that take the buffer
     * read their operands from it, while cases returning INSTANCE or instance hand back one shared
     * object, so a kind change on it would affect every use. An unlisted code, such as 24, 26 or
     * 27, throws.
     */
    private static Instruction createSimple(byte opcode, ByteStream buffer) {
        switch (opcode) {
            case 28:
                return ConstantRef.read(buffer);
            case 25:
                return new TypeAnnotation(buffer);
            case 0:
                return new Placeholder(opcode);
            case 11:
                return NullaryOperator.INSTANCE;
            case 20:
                return PercentOperator.INSTANCE;
            case 3:
                return PlusOperator.INSTANCE;
            case 4:
                return NoOperand.INSTANCE;
            case 9:
                return QuoteOperand.INSTANCE;
            case 14:
                return GoOperand.INSTANCE;
            case 8:
                return AmpersandJoiner.INSTANCE;
            case 6:
                return ArrayJoiner.INSTANCE;
            case 7:
                return JoinFormatter.INSTANCE;
            case 16:
                return CommaJoiner.INSTANCE;
            case 13:
                return ArrowFormatter.INSTANCE;
            case 12:
                return PairJoinFormat.instance;
            case 10:
                return AltPairJoinFormat.instance;
            case 18:
                return Filler.INSTANCE;
            case 17:
                return Padding.INSTANCE;
            case 5:
                return IntOperand.INSTANCE;
            case 21:
                return Sentinel.INSTANCE;
            case 15:
                return UoOperand.INSTANCE;
            case 23:
                return new WideOperand(buffer);
            case 31:
                return new LongOperand(buffer);
            case 30:
                return new DoubleOperand(buffer);
            case 1:
                return new ByteOperand(buffer);
            case 2:
                return new ShortOperand(buffer);
            case 29:
                return BooleanOperand.read(buffer);
            case 22:
                return TagMarker.INSTANCE;
            case 19:
                return DashOption.INSTANCE;
            default:
                throw new RuntimeException(StringCodec.decode((Object) "") + opcode + TextCodec.decode(""));
        }
    }

    public static Instruction read(ByteStream buffer) {
        // readUnsignedByte gives 0 to 255, but the byte cast turns 128 to 255 into negatives,
        // which pass the below-32 test and reach the default of createSimple, which throws.
        byte opcode = (byte) buffer.readUnsignedByte();
        if (opcode < 32) {
            return Instruction.createSimple(opcode, buffer);
        } else {
            Instruction instruction = createExtended(opcode, buffer);

            // For 32 to 127 the range picks the kind: 106 builds the type for index 42 and gets
            // KIND_ARRAY, 74 builds the same type with KIND_VOID, and 42 itself gets KIND_REF.
            if (opcode >= (byte)96) {
                instruction.setKind(KIND_ARRAY);
            } else if (opcode  >= (byte) 64) {
                instruction.setKind(KIND_VOID);
            } else {
                instruction.setKind(KIND_REF);
            }

            return instruction;
        }
    }

    /**
     * The kind can change only while the instruction is unresolved; a resolved one throws here,
     * which is why getKindChar can ignore the field for them.
     */
    public final void setKind(byte value) {
        if (this.isResolved()) {
            throw new RuntimeException(StringCodec.decode((Object) ""));
        } else {
            this.kind = value;
        }
    }

    /**
     * Unlike sumSizes, each PrimitiveType counts as a fixed 8 bytes instead of its getSize value;
     * a 3-byte instruction plus one PrimitiveType totals 11.
     */
    public static int computeSize(Instruction[] instructions) {
        int size = 0;

        for (int i = 0; i < instructions.length; ++i) {
            Instruction instruction = instructions[i];
            if (!(instruction instanceof PrimitiveType)) {
                int instructionSize = instruction.getSize();
                size += instructionSize;
            } else {
                size += 8;
            }
        }

        return size;
    }

    private static Instruction createExtended(byte opcode, ByteStream buffer) {
        // The & binds tighter than |, so this is 32 plus the opcode's low five bits, always 32 to
        // 63. Indexes with no case, such as 40 or 62, throw with the opcode in hex and decimal.
        int index = 32 | opcode & 0x1F;
        switch (index) {
            case 33:
                return OpcodeEntry.read(buffer);
            case 42:
                return new TypedRecord(buffer);
            case 43:
                return new IntMarker(buffer);
            case 32:
                return new LazyOperand(buffer);
            case 39:
                return new ListOperand(buffer);
            case 44:
                return new DoToken(buffer);
            case 34:
                return NamedType.read(buffer);
            case 41:
                return new ArrayType(buffer);
            case 38:
                return new ObjectType(buffer);
            case 57:
                return new VersionedRecord(buffer);
            case 59:
                return new WordOperand(buffer);
            case 58:
                return new SizedToken(buffer);
            case 35:
                return new TypeRef(buffer);
            case 45:
                // Indexes 45 and 37 both build a ByteBlock; only 45 passes its index to the
                // constructor.
                return new ByteBlock(buffer, 45);
            case 36:
                return new BlobType(buffer);
            case 37:
                return new ByteBlock(buffer);
            case 61:
                return new EndMarker(buffer);
            case 60:
                return new ZeroOperand(buffer);
            default:
                throw new UnsupportedOperationException(TextCodec.decode("")
                        + Integer.toHexString(opcode) + StringCodec.decode((Object) "") + opcode + TextCodec.decode(""));
        }
    }

    public abstract String getMnemonic();

    public abstract boolean isResolved();

    public abstract int getSize();

    public abstract byte getOpcode();

    public abstract void emit(DataWriter buffer);

    public final byte getKind() {
        return this.kind;
    }

    private static Instruction[] toArray(List<Instruction> list) {
        if (list.isEmpty()) {
            return EMPTY;
        } else {
            Instruction[] array = new Instruction[list.size()];
            list.toArray(array);
            return array;
        }
    }

    /**
     * Gives the runtime class, such as "class unnamed.IntMarker", not the instruction's contents.
     */
    public String toString() {
        return this.getClass().toString();
    }

    /**
     * ConstantRef matches only by identity with its shared INSTANCE, whereas the other four types
     * match any instance.
     */
    private static boolean isSpecial(Instruction instruction) {
        if (instruction == ConstantRef.INSTANCE) {
            return true;
        } else if (instruction instanceof EndMarker) {
            return true;
        } else if (instruction instanceof ZeroOperand) {
            return true;
        } else if (instruction instanceof IntMarker) {
            return true;
        } else {
            return instruction instanceof TypedRecord;
        }
    }

    /**
     * Keeps reading until the summed getSize values reach length. An overshoot throws: length 5
     * with two 3-byte instructions reaches 6. Length 0 reads nothing and returns EMPTY.
     */
    public static Instruction[] readAll(int length, ByteStream buffer) {
        // The capacity is only a sizing estimate; the list grows as needed.
        List<Instruction> instructions = new ArrayList(4 + length / 2);
        int remaining = 0;
        boolean hasPending = false;

        while(remaining < length) {
            Instruction instruction = Instruction.read(buffer);
            if (instruction instanceof LazyOperand) {
                hasPending = true;
            }

            // Counts bytes consumed so far, not bytes left.
            remaining += instruction.getSize();
            instructions.add(instruction);
        }

        if (remaining != length) {
            throw new RuntimeException(StringCodec.decode((Object) ""));
        } else {
            Instruction[] array;
            // LazyOperand entries are resolved only after the whole run is read, so any data they
            // pull comes from the stream after the run's last instruction, in array order.
            if (hasPending) {
                array = toArray(instructions);

                for(int i = 0; i < array.length; ++i) {
                    if (array[i] instanceof LazyOperand) {
                        LazyOperand operand = (LazyOperand)array[i];
                        array[i] = operand.resolve(buffer);
                    }
                }
            } else {
                array = toArray(instructions);
            }

            return array;
        }
    }

    public static int sumSizes(Instruction[] instructions) {
        int total = 0;

        for(int i = 0; i < instructions.length; ++i) {
            total += instructions[i].getSize();
        }

        return total;
    }

    /**
     * Writes from offset and returns the writer's final position minus offset. PrimitiveType
     * entries are patched in a second pass, so each gets the writer only after the whole sequence
     * has been emitted.
     */
    public static int encode(Instruction[] instructions, byte[] buffer, int offset) {
        int length = instructions.length;
        DataWriter writer = new DataWriter(buffer, offset);
        // Allocated only when a PrimitiveType is seen, so sequences without one skip the second
        // pass.
        List<Instruction> placeholders = null;

        for(int i = 0; i < length; ++i) {
            Instruction instruction = instructions[i];
            instruction.emit(writer);
            if (instruction instanceof PrimitiveType) {
                if (placeholders == null) {
                    placeholders = new ArrayList(5);
                }

                placeholders.add(instruction);
            }
        }

        if (placeholders != null) {
            for(int i = 0; i < placeholders.size(); ++i) {
                PrimitiveType placeholder = (PrimitiveType)placeholders.get(i);
                placeholder.patch(writer);
            }
        }

        return writer.position() - offset;
    }
}
