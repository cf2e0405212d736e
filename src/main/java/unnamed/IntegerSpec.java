/*
 * Only forwards the tile count, component count and type to ParamSpec.
 */
package unnamed;

/** A per tile-component specification of Integer values. */
public class IntegerSpec extends ParamSpec {
    public IntegerSpec(int nTiles, int nComp, byte type) {
        super(nTiles, nComp, type);
    }
}
