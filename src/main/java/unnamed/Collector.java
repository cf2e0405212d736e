/*
 * Drawing-group record that grows by taking in the data of the later records of its kind through
 * accept.
 */
package unnamed;

/** Drawing-group record (type 235); the drawing-group records that follow it are joined to it. */
public final class Collector extends Operator {
    public static final short TYPE_CODE = 235;

    public Collector(DataReader in) {
        super(in);
    }

    /** Joins the data of a following record of the same kind. */
    public void accept(Operator other) {
        // Adds the other record's value to this record's own data through the inherited add.
        add(other.getValue());
    }
}
