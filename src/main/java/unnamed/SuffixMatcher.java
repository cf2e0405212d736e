package unnamed;

/**
 * A {@link ItemMatcher} that determines whether the end of a {@link String} matches a specified suffix.
 */
public class SuffixMatcher extends AbstractMatcher {

    /**
     * Creates an isSuffix-string-of matcher.
     *
     * @param pSuffix the suffix to use for matching target strings.
     */
    public SuffixMatcher(String pSuffix) {
        super(pSuffix);
    }

    /**
     * Determines if the suffix string matches the target string.
     *
     * @param pString a {@link String} to match.
     * @return {@code true} if <code>pString</code> ends with the suffix.
     */
    @Override
    public boolean matches(String pString) {
        return pString.endsWith(pattern);
    }

    /**
     * Returns a description of this matcher.
     */
    @Override
    public String describe() {
        return Labels.decode((Object) "");
    }

    /**
     * Creates a matcher that matches if the examined {@link String} ends with the specified suffix.
     *
     * @param pSuffix the suffix that must match the end of the {@link String} to be evaluated
     * @return the matcher
     */
    @Factory
    public static ItemMatcher<String> suffixOf(String pSuffix) {
        return new SuffixMatcher(pSuffix);
    }
}
