/*
 * Writer item with an optional label. Its hash comes from the count alone, and isSameAs compares
 * the label (two nulls match), count, offset and payload.
 */
package unnamed;

public class LabeledItem extends SizedWriter {
    private String label;

    public LabeledItem(ItemWriter writer) {
        this(writer, null);
    }

    @Override
    public int hashCode() {
        return (int)this.getCount();
    }

    public LabeledItem(ItemWriter writer, String label) {
        super(writer);
        this.label = label;
    }

    public boolean isSameAs(Object object) {
        // The argument must be a LabeledItem, or this cast throws ClassCastException.
        LabeledItem other = (LabeledItem)object;
        String otherLabel = other.getLabel();
        String label = this.getLabel();
        boolean labelEquals = otherLabel == null ? label == null : otherLabel.equals(label);
        return labelEquals && other.getCount() == this.getCount() && other.getOffset() == this.getOffset() && other.getPayload().equals(this.getPayload());
    }

    public LabeledItem() {
        this.label = null;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
