package unnamed;

/** State of a {@link SettingsStore}. */
public interface StoreStatus {
}
