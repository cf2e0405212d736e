package unnamed;

/** One layer of the profile loaded by a {@link ProfileSource}. */
public interface ProfileLayer {
}
