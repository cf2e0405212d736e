package unnamed;

/** A formula cell's state: its row (id) and column (level), by which a shared formula is read for the cell. */
public class ElementState {
    private final int id;
    private final int level;

    public ElementState(int id, int level) {
        this.id = id;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }
}
