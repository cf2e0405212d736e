package unnamed;

/** Element of a {@link Chain}. */
public interface Link {
}
