package unnamed;

/** An event handler as an integrator's {@link Listener} takes it: the same as {@link IntegratorSettings}. */
public interface Series extends IntegratorSettings {
}
