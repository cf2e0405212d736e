/*
 * Adds nothing to IntRecord; the constructor passes the id and value straight through.
 */
package unnamed;

/** A colour drawing property: its value is an RGB colour or a colour index. */
public class LongEntry extends IntRecord {

    public LongEntry(short id, int value) {
        super(id, value);
    }
}
