/*
 * name returns the pattern exactly as it was given to the constructor; nothing here parses it.
 */
package unnamed;

/** A message pattern given as plain pattern text. */
public class LocalizedFormat implements Localizable {
    private final String pattern;

    public LocalizedFormat(String pattern) {
        this.pattern = pattern;
    }

    public String name() {
        return pattern;
    }
}
