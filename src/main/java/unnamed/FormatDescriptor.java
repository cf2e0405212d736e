/*
 * Immutable holder of a format name given at construction.
 */
package unnamed;

/** Names the file format an image comes in. */
public class FormatDescriptor {
    private final String name;

    public FormatDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
