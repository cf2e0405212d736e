package unnamed;

/** Colours of the profile loaded by a {@link ProfileSource}. */
public interface ProfilePalette {
}
