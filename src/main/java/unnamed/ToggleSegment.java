/*
 * Reads and writes a single flag word through FlagWordRecord; Tokens registers it under TYPE_CODE.
 */
package unnamed;

/** Scenario-protection record (type 0xDD): 1 when the scenarios are protected. */
public final class ToggleSegment extends FlagWordRecord {
    public static final short TYPE_CODE = 0xDD;

    public ToggleSegment() {
    }

    public ToggleSegment(DataReader in) {
        super(in);
    }

    public boolean isEnabled() {
        // Only exactly 1 counts as on, so a stored 2 reads as false; setEnabled writes only 1 or
        // 0.
        return value == 1;
    }

    public void setEnabled(boolean flag) {
        value = flag ? 1 : 0;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
