package unnamed;

/** Kind of format that a {@link Replacer} works for. */
public interface MatchResultInfo {
}
