package unnamed;

/** Extra data of an {@link OperandBase}. */
public interface Extras {
}
