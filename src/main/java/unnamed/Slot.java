package unnamed;

/** Kind of slot an {@link OperandBase} takes. */
public interface Slot {
}
