/*
 * A jj2000 ModuleSpec with one extra accessor, which forwards tile t and component c to
 * getTileCompVal.
 */
package unnamed;

import jj2000.j2k.ModuleSpec;

/** A per tile-component specification whose values are looked up by tile and component. */
public class ParamSpec extends ModuleSpec {
    public ParamSpec(int nTiles, int nComp, byte type) {
        super(nTiles, nComp, type);
    }

    public Object getTileValue(int t, int c) {
        return getTileCompVal(t, c);
    }
}
