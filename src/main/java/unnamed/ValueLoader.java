/*
 * Maps BinTask's two entry points onto named passes: applyNew runs loadValues and applyExisting
 * runs readValues. Subclasses therefore supply only those two methods and the owner and source
 * they are built with.
 */
package unnamed;

import java.io.IOException;

/** A {@link BinTask} whose passes are named {@link #loadValues} and {@link #readValues}. */
public abstract class ValueLoader extends BinTask {
    protected ValueLoader(ValueStore owner, Object source) {
        super(owner, source);
    }

    public abstract void loadValues() throws IOException;

    public abstract void readValues() throws IOException;

    @Override
    public void applyNew() throws IOException {
        loadValues();
    }

    @Override
    public void applyExisting() throws IOException {
        readValues();
    }
}
