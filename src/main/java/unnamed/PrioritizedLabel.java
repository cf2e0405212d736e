/*
 * Immutable label paired with an integer priority. Instances sort in ascending priority, and the
 * label plays no part in the ordering.
 */
package unnamed;

public final class PrioritizedLabel implements Comparable<PrioritizedLabel> {
    private final String label;
    private final int priority;

    public PrioritizedLabel(String label, int priority) {
        this.label = label;
        this.priority = priority;
    }

    public String getLabel() {
        return this.label;
    }

    public int compareTo(PrioritizedLabel prioritizedLabel) {
        return this.priority - prioritizedLabel.priority;
    }
}
