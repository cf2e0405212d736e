package unnamed;

/** Marks the access constructor of {@link ComboBoxSelectionListener}. */
final class ComboAccessTag {
}
