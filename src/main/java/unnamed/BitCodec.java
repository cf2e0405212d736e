/*
 * The shift is the position of the mask's lowest set bit, so fields are read and written aligned
 * to bit 0. The short overloads widen, reuse the int code and cut the result back to 16 bits.
 */
package unnamed;

/** Reads and sets the bits of an int or short value that a mask picks. */
public final class BitCodec {
    private final int mask;
    private final int shift;

    BitCodec(int mask) {
        this.mask = mask;
        // A zero mask gets shift 0; every operation then returns 0 or leaves the holder unchanged.
        this.shift = mask == 0 ? 0 : Integer.numberOfTrailingZeros(mask);
    }

    /** Tells whether any of the masked bits is set. */
    public boolean isSet(int holder) {
        return (holder & mask) != 0;
    }

    /** Returns the masked bits, shifted down to bit 0. */
    public int getValue(int holder) {
        // Mask 0x0F00 gives shift 8, so 0x1234 yields 2; the unsigned shift keeps a mask that
        // includes bit 31 from sign-extending.
        return (holder & mask) >>> shift;
    }

    /** Replaces the masked bits by the given value. */
    public int setValue(int holder, int value) {
        // Bits of the value wider than the mask are dropped: with mask 0x0F00, value 0x1A turns
        // 0x1234 into 0x1A34.
        return (holder & ~mask) | ((value << shift) & mask);
    }

    public short setValue(short holder, int value) {
        return (short) setValue((int) holder, value);
    }

    /** Sets or clears all the masked bits. */
    public int setBoolean(int holder, boolean flag) {
        return flag ? set(holder) : clear(holder);
    }

    public short setBoolean(short holder, boolean flag) {
        return (short) setBoolean((int) holder, flag);
    }

    public int set(int holder) {
        return holder | mask;
    }

    public short set(short holder) {
        return (short) set((int) holder);
    }

    public int clear(int holder) {
        return holder & ~mask;
    }

    public short clear(short holder) {
        return (short) clear((int) holder);
    }
}
