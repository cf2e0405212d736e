package unnamed;

/** Solver of linear systems handed out by a decomposition. */
public interface UiScale extends EventInfo {
}
