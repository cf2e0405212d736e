package unnamed;

/** Kind of format that {@link PatternRewriter} rewrites. */
public enum RewriteFlags {
    /** A date/time format. */
    DEFAULT
}
