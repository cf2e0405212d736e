/*
 * A ModuleSpec subclass whose find(t, c) returns the value stored for tile t and component c
 * through getTileCompVal.
 */
package unnamed;

import jj2000.j2k.ModuleSpec;

/** The ROI max-shift value of each tile-component (null where there is no ROI). */
public class NamedComponent extends ModuleSpec {
    public NamedComponent(int nTiles, int nComp, byte type) {
        super(nTiles, nComp, type);
    }

    public Object find(int t, int c) {
        return getTileCompVal(t, c);
    }
}
