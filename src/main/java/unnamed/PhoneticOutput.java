/*
 * Collects code characters in append order in a StringBuilder sized up front; toString returns
 * everything so far and can be called repeatedly.
 */
package unnamed;

/** Code characters written by a phonetic encoder. */
public class PhoneticOutput {
    private final StringBuilder out;

    public PhoneticOutput(PhoneticEncoder owner, int capacity) {
        out = new StringBuilder(capacity);
    }

    public void append(char code) {
        out.append(code);
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
