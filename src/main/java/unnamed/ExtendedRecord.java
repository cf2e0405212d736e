/*
 * Variable-length record identified by TYPE_CODE, built around a 32-bit bit field kept in count.
 * Reading consumes kind, flagByte, the byte lengths of two instruction segments, count and extra.
 * Then come up to three optional entries, whose presence is taken from count, and finally the two
 * segments. writeTo emits the same order and recomputes both lengths from the segments, and
 * getSize adds up the same parts. The entry setters keep their presence bits in count in step, and
 * create and createSimple parse instruction text against a section's dictionary.
 */
package unnamed;

public final class ExtendedRecord extends RecordBase {
    public static final short TYPE_CODE = 0x1b1;

    public static final byte KIND_SIMPLE = 0x02;
    public static final byte KIND_FULL   = 0x01;

    /**
     * Bit field: bits 0x4000000 to 0x40000000 mark the three optional entries and the E and K
     * flags. Single bits from 0x400 to 0x40000 are stored in inverted sense through setFlag.
     */
    private int count;
    private static final BitCodec MASK_4194303 = bitCodec(0x3fffff);
    private static final BitCodec HAS_ENTRY_C = bitCodec(0x4000000);
    private static final BitCodec FLAG_K      = bitCodec(0x8000000);
    private static final BitCodec HAS_ENTRY_A = bitCodec(0x10000000);
    private static final BitCodec HAS_ENTRY_B = bitCodec(0x20000000);
    private static final BitCodec FLAG_E      = bitCodec(0x40000000);
    private static final BitCodec FLAG_W      = bitCodec(0x400); // 1024
    private static final BitCodec BIT_512 = bitCodec(0x200); // 512
    private static final BitCodec BIT_256 = bitCodec(0x100); // 256
    private static final BitCodec BIT_128 = bitCodec(0x80); // 128
    private static final BitCodec BIT_64 = bitCodec(0x40); // 64
    private static final BitCodec BIT_32 = bitCodec(0x20); // 32
    private static final BitCodec BIT_4  = bitCodec(0x04);

    private static final BitCodec SIGN_BIT = bitCodec(0x80000000);
    private static final BitCodec MASK_3670016 = bitCodec(0x380000);
    private static final BitCodec MASK_62914560 = bitCodec(0x3c00000);
    /**
     * 0x7c000000 spans exactly 0x4000000, 0x8000000, 0x10000000, 0x20000000 and 0x40000000, which
     * are entry C, K, entry A, entry B and E.
     */
    private static final BitCodec MASK_2080374784 = bitCodec(0x7c000000);
    private static final BitCodec BIT_1 = bitCodec(0x01);
    private static final BitCodec BIT_2 = bitCodec(0x02);
    private static final BitCodec BIT_8 = bitCodec(0x08);
    private static final BitCodec BIT_16 = bitCodec(0x10);
    /**
     * These finals get their single assignment in the static block at the end of the class.
     */
    private static final BitCodec BIT_2048;
    private static final BitCodec BIT_4096;
    private static final BitCodec BIT_8192;
    private static final BitCodec BIT_16384;
    private static final BitCodec BIT_32768;
    private static final BitCodec BIT_65536;
    private static final BitCodec BIT_131072;
    private static final BitCodec BIT_262144;

    private byte kind;
    private byte flagByte;

    private ByteArrayEntry entryC;

    private EightByteEntry entryA;

    private short extra;
    private PackedFlags entryB;

    private ByteSegment entriesA;
    private ByteSegment entriesB;

    /**
     * The first parameter fills kind and the second fills flagByte.
     */
    private ExtendedRecord(final byte pType, final byte pKind) {
        kind = pType;
        flagByte = pKind;

        // Set constant bits/mask
        count = MASK_4194303.setValue(count, -1);
        // Clearing the 0x7c000000 field drops every presence bit and the E and K flags, which
        // matches the three entries being set to null below.
        count = MASK_2080374784.setValue(count, 0);
        count = MASK_62914560.set(count);

        extra = (short) 0x8002;

        entryA = null;
        entryB = null;
        entryC = null;

        entriesA = ByteSegment.fromSegments(Instruction.EMPTY);
        entriesB = ByteSegment.fromSegments(Instruction.EMPTY);
    }

    private ExtendedRecord(final byte pType, final byte pKind, final Instruction[] pEntryA, final Instruction[] pEntryB) {
        this(pType, pKind);

        entriesA = ByteSegment.fromSegments(pEntryA);
        entriesB = ByteSegment.fromSegments(pEntryB);
    }

    private static int sizeOf(ByteSegment pSegment) {
        return pSegment.getLength();
    }

    public ExtendedRecord(DataReader pData) {
        kind = pData.readByte();
        flagByte = pData.readByte();

        // a and b are the byte lengths of the two trailing segments; they are only used after the
        // optional entries have been read.
        int a = pData.readUnsignedShort();
        int b = pData.readUnsignedShort();

        // count must be read before the optional entries because its bits decide which of them
        // follow in the data.
        count = pData.readInt();

        extra = pData.readShort();

        // The order is entry C, then A, then B, matching writeTo.
        if (hasEntryC()) {
            entryC = new ByteArrayEntry(pData);
        }

        if (hasEntryA()) {
            entryA = new EightByteEntry(pData);
        }

        if (hasEntryB()) {
            entryB = new PackedFlags(pData);
        }

        entriesA = ByteSegment.readSized(a, pData);
        entriesB = ByteSegment.readSized(b, pData);
    }

    @Override
    public Object clone() {
        // The private constructor's defaults for count and extra are overwritten right after, so
        // the clone keeps this record's bits.
        final ExtendedRecord other = new ExtendedRecord(kind, flagByte);
        other.count = count;
        other.extra = extra;
        // An entry is cloned only when its presence bit is set; an entry object stored without its
        // bit is not carried over.
        if (hasEntryC()) {
            other.entryC = (ByteArrayEntry) entryC.clone();
        }
        if (hasEntryA()) {
            other.entryA = (EightByteEntry) entryA.clone();
        }
        if (hasEntryB()) {
            other.entryB = (PackedFlags) entryB.clone();
        }
        other.entriesA = entriesA.self();
        other.entriesB = entriesB.self();
        return other;
    }

    public static ExtendedRecord create(final Section pSection, byte pKind, String pEntryA, String pEntryB) {
        Instruction[] entriesA = parseInstructions(pEntryA, pSection);
        Instruction[] entriesB = parseInstructions(pEntryB, pSection);
        // create always uses KIND_FULL for kind, and its pKind argument becomes flagByte.
        return new ExtendedRecord(KIND_FULL, pKind, entriesA, entriesB);
    }

    private static Instruction[] parseInstructions(final String pEntries, final Section pSection) {
        // Null text yields null, which create and createSimple pass on to
        // ByteSegment.fromSegments.
        if (pEntries == null) {
            return null;
        }
        // Instruction offsets are computed relative to where this section sits in its dictionary.
        int entriesOffset = pSection.getDictionary().offsetOf(pSection);
        return InstructionParser.parse(pEntries, pSection.getDictionary(), 0, entriesOffset);
    }

    public static ExtendedRecord createSimple(final Section pSection, final String pSpecialRectangle) {
        Instruction[] entries = parseInstructions(pSpecialRectangle, pSection);
        return new ExtendedRecord(KIND_SIMPLE, (byte) 0, entries, null);
    }

    @Override
    public void writeTo(DataWriter pWriter) {
        // Segment lengths are recomputed here rather than stored, so they always describe the data
        // written at the end.
        int a = sizeOf(entriesA);
        int b = sizeOf(entriesB);

        pWriter.writeByte(kind);
        pWriter.writeByte(flagByte);
        pWriter.writeShort(a);
        pWriter.writeShort(b);
        pWriter.writeInt(count);
        pWriter.writeShort(extra);

        if (hasEntryC()) {
            byte[] entryBBytes = entryC.getBytes();
            pWriter.write(entryBBytes);
        }

        if (hasEntryA()) {
            entryA.serialize(pWriter);
        }
        if (hasEntryB()) {
            entryB.write(pWriter);
        }

        entriesA.writeData(pWriter);
        entriesB.writeData(pWriter);
    }

    private void assignFlag(boolean pState, BitCodec pPosition) {
        count = pPosition.setBoolean(count, pState);
    }

    private static BitCodec bitCodec(final int pVal) {
        return BitCodecFactory.getInstance(pVal);
    }

    public boolean isNotBit2048() {
        return isClear(BIT_2048);
    }

    public void setBit2048(boolean pState) {
        setFlag(pState, BIT_2048);
    }

    public boolean isNotBit4096() {
        return isClear(BIT_4096);
    }

    public void setBit4096(boolean pState) {
        setFlag(pState, BIT_4096);
    }

    public boolean isNotBit8192() {
        return isClear(BIT_8192);
    }

    public void setBit8192(boolean pState) {
        setFlag(pState, BIT_8192);
    }

    public boolean isNotBit16384() {
        return isClear(BIT_16384);
    }

    public void setBit16384(boolean pState) {
        setFlag(pState, BIT_16384);
    }

    public boolean isNotBit32768() {
        return isClear(BIT_32768);
    }

    public void setBit32768(boolean pState) {
        setFlag(pState, BIT_32768);
    }

    public EightByteEntry getEntryA() {
        // Returns null whenever the presence bit is clear, even if an entry object is stored.
        return hasEntryA() ? entryA : null;
    }

    public void setEntryA(EightByteEntry pA) {
        this.entryA = pA;

        // Set entry A flag
        assignFlag(pA != null, HAS_ENTRY_A);
    }

    public ByteArrayEntry getEntryC() {
        return hasEntryC() ? entryC : null;
    }

    public void setEntryC(final ByteArrayEntry pB) {
        this.entryC = pB;

        // Set entry C flag
        assignFlag(pB != null, HAS_ENTRY_C);
    }

    public void setEntryB(final PackedFlags pC) {
        this.entryB = pC;

        // Set entry B flag
        assignFlag(pC != null, HAS_ENTRY_B);
    }

    public PackedFlags getEntryB() {
        return hasEntryB() ? entryB : null;
    }

    // Stores the inverted state
    private void setFlag(final boolean pState, final BitCodec pPosition) {
        // E.g. setBit2048(true) clears 0x800, so isNotBit2048() then returns true; every isNot
        // accessor reads back the same inverted sense.
        count = pPosition.setBoolean(count, !pState);
    }

    public boolean isNotBit65536() {
        return isClear(BIT_65536);
    }

    public void setBit65536(boolean pState) {
        setFlag(pState, BIT_65536);
    }

    public boolean isNotBit131072() {
        return isClear(BIT_131072);
    }

    public void setBit131072(boolean pState) {
        setFlag(pState, BIT_131072);
    }

    public boolean isNotBit262144() {
        return isClear(BIT_262144);
    }

    public void setBit262144(boolean pState) {
        setFlag(pState, BIT_262144);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // The fixed part is 12 bytes: two single bytes, two shorts for a and b, the 4-byte count
        // and the 2-byte extra. For example, no optional entries with segments of 10 and 0 bytes
        // give 22.
        return 4 + 4 + 4 + (hasEntryC() ? entryC.getBytes().length : 0) + (hasEntryA() ? 8 : 0) +
                (hasEntryB() ? 4 : 0) + sizeOf(entriesA) + sizeOf(entriesB);
    }

    private boolean isSet(final BitCodec pPosition) {
        return pPosition.isSet(count);
    }

    private boolean isClear(final BitCodec pPosition) {
        return !pPosition.isSet(count);
    }

    public boolean hasEntryC() {
        return isSet(HAS_ENTRY_C);
    }

    public boolean hasEntryA() {
        return isSet(HAS_ENTRY_A);
    }

    public boolean hasEntryB() {
        return isSet(HAS_ENTRY_B);
    }

    public boolean hasFlagE() {
        return isSet(FLAG_E);
    }

    public boolean hasFlagK() {
        return isSet(FLAG_K);
    }

    public void clearFlagK() {
        assignFlag(false, FLAG_K);
    }

    public void clearFlagE() {
        assignFlag(false, FLAG_E);
    }

    public boolean hasFlagW() {
        // Uses the inverted sense like the isNot accessors, so setFlagW(true) clears 0x400 and
        // hasFlagW then returns true.
        return isClear(FLAG_W);
    }

    public void setFlagW(boolean pState) {
        setFlag(pState, FLAG_W);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(RecordText.decode((Object) ""));
        buffer.append(LabelText.decode("") + kind);
        // Only kind and count are printed; the entries and segments are left out.
        buffer.append(RecordText.decode((Object) "") + Integer.toHexString(getCount()));
        return buffer.toString();
    }

    public int getCount() {
        return count;
    }

    public Instruction[] getEntriesA() {
        return entriesA.readSegments();
    }

    public void setEntriesA(Instruction[] entries) {
        this.entriesA = ByteSegment.fromSegments(entries);
    }

    public Instruction[] getEntriesB() {
        return ByteSegment.toSegments(entriesB);
    }

    public void setEntriesB(Instruction[] entries) {
        this.entriesB = ByteSegment.fromSegments(entries);
    }

    public byte getKind() {
        return kind;
    }

    public byte getFlagByte() {
        return flagByte;
    }

    public void setFlagByte(byte pFlags) {
        flagByte = pFlags;
    }

    // Constants.
    static {
        // Runs once when the class is loaded, giving each remaining BitCodec constant its only
        // assignment.
        BIT_2048   = bitCodec(0x800); // 2048
        BIT_4096   = bitCodec(0x1000); // 4096
        BIT_8192   = bitCodec(0x2000); // 8192
        BIT_16384  = bitCodec(0x4000); // 16384
        BIT_32768  = bitCodec(0x8000); // 32768
        // 0x10000
        BIT_65536 = bitCodec(0x10000);
        // 0x20000
        BIT_131072 = bitCodec(0x20000);
        // 0x40000
        BIT_262144 = bitCodec(0x40000);
    }
}
