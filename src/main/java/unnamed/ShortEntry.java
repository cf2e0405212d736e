/*
 * Integer drawing property whose id and value pass straight to IntRecord.
 */
package unnamed;

/** A true/false drawing property: its value holds flag bits. */
public class ShortEntry extends IntRecord {

    public ShortEntry(short id, int value) {
        super(id, value);
    }
}
