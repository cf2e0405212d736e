/*
 * Keeps its source and passes tile queries straight to it, so it always reports the source's
 * current tile.
 */
package unnamed;

/** A stage that reads its code-blocks from another and follows its tile. */
public abstract class BlockReaderBase {
    private final BlockReader source;

    protected BlockReaderBase(BlockReader source) {
        this.source = source;
    }

    public int getComponent() {
        return source.getComponent();
    }
}
