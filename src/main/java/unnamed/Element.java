package unnamed;

/** Image metadata that carries one entry, such as an exposure setting. */
public class Element extends Metadata {
    private final Object entry;

    public Element(Object entry) {
        this.entry = entry;
    }

    public Object getEntry() {
        return entry;
    }
}
