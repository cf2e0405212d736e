/*
 * Keeps only position, type, index, text and scale from the constructor's eighteen arguments, as
 * public final fields fixed at construction. Many neighbouring parameters share a type (int,
 * String, float), so callers must follow the exact parameter order.
 */
package unnamed;

import java.util.ArrayList;

/** A shown item: its place, type, text and scale (the constructor's other settings are not kept). */
public class ItemBase {
    public final int position;
    public final ItemType type;
    public final int index;
    public final String text;
    public final float scale;

    public ItemBase(String propertyUUID, int position, ArrayList manifestAssets, ItemType type, String uri, int index, String text, int mediaIndex, int displayType, float scale, int itemLocationId, float textLeft, int textColor, boolean showText, boolean showDescription, boolean isStar, int rating, String extension) {
        this.position = position;
        this.type = type;
        this.index = index;
        this.text = text;
        this.scale = scale;
    }
}
