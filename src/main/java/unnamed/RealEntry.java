/*
 * Stores a short id and int value through IntRecord, adding nothing.
 */
package unnamed;

/** A drawing property telling the kind of path of a freeform shape. */
public class RealEntry extends IntRecord {

    public RealEntry(short id, int value) {
        super(id, value);
    }
}
