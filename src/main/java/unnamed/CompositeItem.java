/*
 * An item that carries a list of further items, alongside all the ItemBase values it passes to its
 * parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CompositeItem extends ItemBase {
    /**
     * Stored as given, so later changes to the caller's list show through here.
     */
    private final List items;

    public CompositeItem(final String propertyUUID, final int position, final ArrayList manifestAssets, final ItemType type, final String uri, final int index, final String text, final int mediaIndex, final int displayType, final float scale, final int itemLocationId, final float textLeft, final int textColor, final boolean showText, final boolean showDescription, final boolean isStar, final int rating, final String extension, final List items) {
        super(propertyUUID, position, manifestAssets, type, uri, index, text, mediaIndex, displayType, scale, itemLocationId, textLeft, textColor, showText, showDescription, isStar, rating, extension);
        this.items = items;
    }

    public List getItems() {
        // Builds a new ArrayList on each call, so callers can change it without affecting this
        // item.
        return new ArrayList<>(this.items);
    }
}
