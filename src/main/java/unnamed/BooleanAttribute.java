/*
 * Record holding a single short flag, read from and written back to a stream as two bytes; a
 * stored value of 1 reads as enabled and any other value as disabled.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceConfigurationError;

public final class BooleanAttribute extends RecordBase
{
    public static final short TAG_CODE = 95;
    
    private short enabled;

    public BooleanAttribute(DataReader reader) {
        // Keeps the two-byte value exactly as read, so values other than 0 and 1 are written back
        // unchanged even though isEnabled reports them as false.
        this.enabled = reader.readShort();
    }

    public boolean isEnabled() {
        return this.enabled == 1;
    }

    public BooleanAttribute() {

    }

    @Override
    public short getTypeCode() {
        return TAG_CODE;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public Object clone() {
        // Copies the raw short, so a clone writes the same bytes as its source.
        BooleanAttribute entry = new BooleanAttribute();
        entry.enabled = this.enabled;
        return entry;
    }

    @Override
    public void writeTo(DataWriter output) {
        output.writeShort(this.enabled);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(ServiceConfigurationError.b(""));
        buffer.append(jj2000.j2k.COn.b("")).append(isEnabled()).append("\n");
        buffer.append(ServiceConfigurationError.b(""));
        return buffer.toString();
    }

    public void setEnabled(boolean enabled) {
        // Setting through this method always stores 0 or 1.
        this.enabled = (short) (enabled ? 1 : 0);
    }

}
