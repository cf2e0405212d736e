/*
 * Keeps a set of switched-off tags in an EnumSet. A tag counts as enabled exactly when it is
 * absent from that set.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/** A processing configuration: the tags whose steps are switched off. */
public class DefaultConfig {
    private final Set<Tags> disabled = EnumSet.noneOf(Tags.class);

    /**
     * Duplicate tags collapse into one entry of the set, and calling with no arguments leaves
     * every tag enabled.
     */
    public DefaultConfig(Tags... disabled) {
        this.disabled.addAll(Arrays.asList(disabled));
    }

    public boolean isEnabled(Tags tag) {
        return !disabled.contains(tag);
    }

    @Override
    public String toString() {
        return disabled.toString();
    }
}
