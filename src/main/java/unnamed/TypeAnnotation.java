/*
 * Annotation record whose flags byte, tested through bit masks 1 to 64, decides how a 16-bit count
 * and an optional array of values are read, sized, formatted and written. Only flag 4 makes the
 * stream constructor read count unsigned shorts plus one extra short; otherwise values is null and
 * extra is -1. getSize and emit follow one layout: a tag byte, the flags byte and the count short,
 * then, when values exist, each value and the extra as shorts. The static factories pass a codec's
 * set(0) result as flags, with null values and extra -1.
 */
package unnamed;

import solvazo.Sentences;

public final class TypeAnnotation extends AnnotationBase {

    private static final BitCodec FLAG_1 = BitCodecFactory.getInstance(1);
    private static final BitCodec FLAG_2 = BitCodecFactory.getInstance(2);
    private static final BitCodec FLAG_4 = BitCodecFactory.getInstance(4);
    private static final BitCodec FLAG_8 = BitCodecFactory.getInstance(8);
    private static final BitCodec FLAG_16 = BitCodecFactory.getInstance(16);
    private static final BitCodec FLAG_32 = BitCodecFactory.getInstance(32);
    private static final BitCodec FLAG_64 = BitCodecFactory.getInstance(64);

    public static final byte TAG_CODE = 0x19;

    private static final int SIZE_BYTES = 4;

    /**
     * Built from the raw flag value 16 rather than through FLAG_16, with no values and extra -1.
     */
    public static final TypeAnnotation DEFAULT = new TypeAnnotation(16, 0, null, -1);

    private final byte flags;
    private final short count;
    private final int[] values;
    private final int extra;

    public TypeAnnotation(final ByteStream data) {
        this.flags = data.readByte();
        this.count = data.readShort();

        // Only with flag 4 does the stream hold values; count gives how many, e.g. count 3 reads
        // three values and then the extra, four unsigned shorts in all.
        if (hasValues()) {
            final int c = count;
            final int[] values = new int[c];
            for (int i = 0; i < values.length; i++) {
                values[i] = data.readUnsignedShort();
            }
            this.values = values;
            this.extra = data.readUnsignedShort();
        } else {
            this.values = null;
            this.extra = -1;
        }
    }

    private TypeAnnotation(final int flags, final int count, final int[] values, final int extra) {
        this.flags = (byte) flags;
        this.count = (short) count;
        this.values = values;
        this.extra = extra;
    }

    public static TypeAnnotation empty() {
        return new TypeAnnotation(FLAG_16.set(0), 0, null, -1);
    }

    public static TypeAnnotation ofFlag(final int flag) {
        return new TypeAnnotation(FLAG_8.set(0), flag, null, -1);
    }

    public int getExtraChecked() {
        // The extra exists only when values were read; otherwise this throws IllegalStateException
        // instead of returning -1.
        if (values != null) {
            return extra;
        } else {
            throw new IllegalStateException(Words.decode(""));
        }
    }

    public int getExtra() {
        return -1;
    }

    public int[] getValues() {
        // values is null unless flag 4 was set when reading, so call this only when hasValues is
        // true; the clone keeps callers from changing the stored array.
        return (int[]) values.clone();
    }

    public boolean hasFlag64() {
        return FLAG_64.isSet(flags);
    }

    public boolean hasFlag16() {
        return FLAG_16.isSet(flags);
    }

    public static TypeAnnotation ofFlags(final int flags) {
        return new TypeAnnotation(FLAG_2.set(0), flags, null, -1);
    }

    public boolean hasFlag2() {
        return FLAG_2.isSet(flags);
    }

    private boolean hasFlag32() {
        return FLAG_32.isSet(flags);
    }

    public short getCount() {
        return count;
    }

    public boolean hasValues() {
        return FLAG_4.isSet(flags);
    }

    @Override
    public String getMnemonic() {
        // Flags are tested from 1 upward and the first set one picks the text, so with both 2 and
        // 8 set the flag-2 text wins.
        if (FLAG_1.isSet(flags)) return Words.decode("");
        if (FLAG_2.isSet(flags)) return "";
        if (FLAG_4.isSet(flags)) return Sentences.decode((Object) "");
        if (FLAG_8.isSet(flags)) return "";
        if (FLAG_16.isSet(flags)) return Words.decode("");
        if (FLAG_32.isSet(flags)) return Sentences.decode((Object) "");
        if (FLAG_64.isSet(flags)) return "";
        return Words.decode("");
    }

    public boolean hasFlag8() {
        return FLAG_8.isSet(flags);
    }

    public boolean hasFlag1() {
        return FLAG_1.isSet(flags);
    }

    public String format(final String[] args) {
        // Flag 64 takes precedence and returns args[0] unchanged; flag 8 puts the mnemonic
        // directly before it, while flag 2 and every other case wrap args[0] between two pieces of
        // text.
        if (FLAG_64.isSet(flags)) {
            return args[0];
        }

        if (FLAG_2.isSet(flags)) {
            return getMnemonic() + Words.decode("")
                + args[0] + Sentences.decode((Object) "");
        } else if (FLAG_8.isSet(flags)) {
            return getMnemonic() + args[0];
        } else {
            return getMnemonic() + Words.decode("")
                + args[0] + Sentences.decode((Object) "");
        }
    }

    public static TypeAnnotation create(final int action, final int issues) {
        // Packs action into the low byte and issues into the high byte, e.g. action 0x12 and
        // issues 0x34 give 0x3412; bits of issues above 0xFF are dropped, and toString splits
        // count back the same way.
        final int combined = (action & 0xFF | (issues << 8) & 0xFFFF);
        return new TypeAnnotation(FLAG_64.set(0), combined, null, -1);
    }

    public int getSlots() {
        return 1;
    }

    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer(64);

        buf.append(getClass().getName()).append(Sentences.decode((Object) ""));
        if (hasFlag1()) {
            buf.append(Words.decode(""));
        }

        if (hasFlag64()) {
            buf
                .append(Sentences.decode((Object) ""))
                .append((count >> 8) & 0xFF);
            buf.append(Words.decode("")).append(count & 0xFF).append(Sentences.decode((Object) ""));
        }

        // Only the first set flag among 2, 4, 8, 16 and 32, tested in that order, adds its part.
        if (hasFlag2()) {
            buf.append(Words.decode("")).append(count);
        } else if (hasValues()) {
            buf.append(Sentences.decode((Object) "")).append(count);
        } else if (hasFlag8()) {
            buf.append(Words.decode("")).append(count);
        } else if (hasFlag16()) {
            buf.append(Sentences.decode((Object) ""));
        } else if (hasFlag32()) {
            buf.append(Words.decode(""));
        }

        buf.append(Sentences.decode((Object) ""));
        return buf.toString();
    }

    @Override
    public int getSize() {
        // Four bytes for tag, flags and count, plus two per value and two for the extra, e.g. 3
        // values give 4 + 2*4 = 12.
        int size = SIZE_BYTES;
        if (values != null) {
            size += (2 * (1 + values.length));
        }
        return size;
    }

    @Override
    public void emit(DataWriter to) {
        // The tag byte is TAG_CODE offset by getKind().
        to.writeByte(TAG_CODE + getKind());
        to.writeByte(flags);
        to.writeShort(count);

        final int[] values = this.values;
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                to.writeShort(values[i]);
            }
            to.writeShort(extra);
        }
    }
}
