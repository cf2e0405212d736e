/*
 * Plain mutable holder of one progression change: its type, start and end bounds for components
 * and resolution levels, and only an end bound for layers.
 */
package unnamed;

/** One progression order of a tile: its kind and the component, resolution-level and layer ranges it covers. */
public class OrderEntry {
    public int type;
    public int compStart;
    public int compEnd;
    public int levelStart;
    public int levelEnd;
    public int layerEnd;

    public OrderEntry(int type, int compStart, int compEnd, int levelStart, int levelEnd, int layerEnd) {
        this.type = type;
        this.compStart = compStart;
        this.compEnd = compEnd;
        this.levelStart = levelStart;
        this.levelEnd = levelEnd;
        this.layerEnd = layerEnd;
    }
}
