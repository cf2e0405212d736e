/*
 * A static table maps each record type code to a maker, built once at class load from the record
 * class's constructor that takes a DataReader. read looks up the current record's tag and calls
 * its maker, falling back to Literal for unknown codes. readRecords also expands IndirectToken and
 * ArrayToken into NumberToken cells. getAll lists the registered codes.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/** The record factory: makes the record object of each record read from a record stream. */
public final class Tokens {
    /**
     * Filled only in the static block and only read afterwards; a code added twice keeps the class
     * added last, since put replaces the earlier maker.
     */
    private static final Map<Short, MethodInvoker> MAKERS = new TreeMap<>();

    static {
        // Every listed class needs a public constructor taking a DataReader; without one, the add
        // call throws and class initialization of Tokens fails.
        add(OpenToken.TYPE_CODE, OpenToken.class);
        add(CloseToken.TYPE_CODE, CloseToken.class);
        add(EndToken.TYPE_CODE, EndToken.class);
        add(TagToken.TYPE_CODE, TagToken.class);
        add(IndirectToken.TYPE_CODE, IndirectToken.class);
        add(ArrayToken.TYPE_CODE, ArrayToken.class);
        add(NumberToken.TYPE_CODE, NumberToken.class);
        add(Collector.TYPE_CODE, Collector.class);
        add(Group.TYPE_CODE, Group.class);
        add(Block.TYPE_CODE, Block.class);
        add(ObjectRecord.TYPE_CODE, ObjectRecord.class);
        add(SecondarySegment.TYPE_CODE, SecondarySegment.class);
        add(BooleanAttribute.TAG_CODE, BooleanAttribute.class);
        add(BooleanRecord.TYPE_CODE, BooleanRecord.class);
        add(DefaultRecord.RECORD_ID, DefaultRecord.class);
        add(Descriptor.TYPE_CODE, Descriptor.class);
        add(DigestSegment.TAG_ID, DigestSegment.class);
        add(DoubleValue.TYPE_CODE, DoubleValue.class);
        add(ExtendedInfoTag.TAG_CODE, ExtendedInfoTag.class);
        add(FlagAtom.TYPE_CODE, FlagAtom.class);
        add(FlagRecord2.TYPE_ID, FlagRecord2.class);
        add(FlagRegister.MAX_LENGTH, FlagRegister.class);
        add(FlagsRecord.TYPE, FlagsRecord.class);
        add(PairRecord.TYPE, PairRecord.class);
        add(RawBlockSegment.TYPE_CODE, RawBlockSegment.class);
        add(RecordList.TYPE_CODE, RecordList.class);
        add(Settings2.TYPE_CODE, Settings2.class);
        add(ShortArraySegment.TAG_ID, ShortArraySegment.class);
        add(ShortAttribute.TAG_CODE, ShortAttribute.class);
        add(ShortRecord.TYPE_CODE, ShortRecord.class);
        add(ShortRecordA.TYPE_ID, ShortRecordA.class);
        add(ShortValueAttribute.TAG_ID, ShortValueAttribute.class);
        add(ShortValueNode.TYPE_CODE, ShortValueNode.class);
        add(SingleFlagTag.TAG_CODE, SingleFlagTag.class);
        add(Size.TYPE_ID, Size.class);
        add(VnList.TYPE_CODE, VnList.class);
        add(HeaderRecord.RECORD_SIZE, HeaderRecord.class);
        add(RawBlock.TYPE_CODE, RawBlock.class);
        add(ShortRecordB.TYPE_ID, ShortRecordB.class);
        add(ColorPalette.PALETTE_TYPE, ColorPalette.class);
        add(Frame.typeId, Frame.class);
        add(CommentSegment.TYPE_CODE, CommentSegment.class);
        add(NamedTextValue.TYPE_CODE, NamedTextValue.class);
        add(Record.TYPE_CODE, Record.class);
        add(StreamRecord.SIGNATURE, StreamRecord.class);
        add(StringRecord.SERIAL_CODE, StringRecord.class);
        add(ValueRecord.TYPE_CODE, ValueRecord.class);
        add(BooleanSegment.MARKER_CODE, BooleanSegment.class);
        add(TileHeader.TYPE_CODE, TileHeader.class);
        add(StatusRecord.TYPE_ID, StatusRecord.class);
        add(ConstantTagRecord.TAG, ConstantTagRecord.class);
        add(MetaBlock.TYPE_CODE, MetaBlock.class);
        add(ValueBlock.TYPE_CODE, ValueBlock.class);
        add(ExtraBlock.TYPE_CODE, ExtraBlock.class);
        add(ToggleSegment.TYPE_CODE, ToggleSegment.class);
        add(FillBlock.TYPE_CODE, FillBlock.class);
        add(LineBlock.TYPE_CODE, LineBlock.class);
        add(ClipBlock.TYPE_CODE, ClipBlock.class);
        add(StyleBlock.TYPE_CODE, StyleBlock.class);
        add(FlagRecord.TYPE_CODE, FlagRecord.class);
        add(PathValueBlock.TAG, PathValueBlock.class);
        add(StringPool.TYPE_CODE, StringPool.class);
        add(MetadataRecord.TYPE_ID, MetadataRecord.class);
        add(StatusBlock.TYPE_CODE, StatusBlock.class);
        add(FontRecord.TYPE_CODE, FontRecord.class);
        add(MarkupRecord.TYPE_CODE, MarkupRecord.class);
        add(CommentRecord.TYPE_CODE, CommentRecord.class);
        add(LabelRecord.TYPE_CODE, LabelRecord.class);
        add(ContinuationRecord.TYPE_CODE, ContinuationRecord.class);
        add(SheetRecord.TYPE_CODE, SheetRecord.class);
        add(RecordTable.TYPE_CODE, RecordTable.class);
        add(Handler.TYPE_CODE, Handler.class);
        add(Procedure.TYPE_CODE, Procedure.class);
        add(LevelSpan.TYPE_CODE, LevelSpan.class);
        add(BookRecord.TYPE_CODE, BookRecord.class);
        add(SerializedRecord.TYPE_CODE, SerializedRecord.class);
    }

    private Tokens() {
    }

    private static void add(short typeCode, final Class<? extends AbstractRecord> type) {
        final Constructor<? extends AbstractRecord> maker;
        try {
            // getConstructor finds only public constructors, and the lookup happens once here
            // rather than for each record.
            maker = type.getConstructor(DataReader.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        // The maker captures the constructor and the class, so each record costs one reflective
        // newInstance.
        MAKERS.put(typeCode, new MethodInvoker() {
            public AbstractRecord invoke(DataReader in) {
                try {
                    return maker.newInstance(in);
                } catch (InvocationTargetException e) {
                    // An exception thrown by the record's own constructor is unwrapped and
                    // rethrown as UnexpectedTokenException with the class's simple name; other
                    // reflective failures become IllegalStateException.
                    throw new UnexpectedTokenException(type.getSimpleName(), e.getTargetException());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** Returns the type codes of the records this factory knows, in ascending order. */
    public static short[] getAll() {
        // Codes come out in ascending order as signed shorts, in a fresh array on each call, so
        // callers may change it.
        short[] codes = new short[MAKERS.size()];
        int i = 0;
        for (short code : MAKERS.keySet()) {
            codes[i++] = code;
        }
        Arrays.sort(codes);
        return codes;
    }

    /** Makes the record object of the current record; a record of an unknown type is kept as its bytes. */
    public static AbstractRecord read(DataReader in) {
        // An unregistered tag yields a plain Literal rather than an error, so unknown records are
        // still kept.
        MethodInvoker maker = MAKERS.get(in.getTag());
        return maker == null ? new Literal(in) : maker.invoke(in);
    }

    /** Makes the record objects of the current record, with compact number cells turned into number cells. */
    public static AbstractRecord[] readRecords(DataReader in) {
        // One record may become several: an ArrayToken turns into one NumberToken per cell, an
        // IndirectToken into one, and any other record is returned alone in a one-element array.
        AbstractRecord record = read(in);
        if (record instanceof IndirectToken) {
            return new AbstractRecord[] {resolve((IndirectToken) record)};
        }
        if (record instanceof ArrayToken) {
            return expand((ArrayToken) record);
        }
        return new AbstractRecord[] {record};
    }

    /** Turns a compact number cell into a number cell. */
    public static AbstractRecord resolve(IndirectToken token) {
        // Row, column, format and value are carried over unchanged.
        return new NumberToken(token.getRow(), token.getColumn(), token.getFormat(), token.getValue());
    }

    /** Turns a row of compact number cells into number cells. */
    public static AbstractRecord[] expand(ArrayToken token) {
        AbstractRecord[] cells = new AbstractRecord[token.getCount()];
        for (int i = 0; i < cells.length; i++) {
            // Columns run on from the first: first column 2 with count 3 gives cells in columns 2,
            // 3 and 4, each with its own format and value. A count of 0 gives an empty array.
            cells[i] = new NumberToken(token.getRow(), token.getFirstColumn() + i, token.getFormat(i), token.getValue(i));
        }
        return cells;
    }
}
