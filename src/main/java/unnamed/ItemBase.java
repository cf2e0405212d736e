package unnamed;

import java.util.ArrayList;

/** A shown item: its place, media, text and display settings. */
public class ItemBase {
    public final String propertyUUID;
    public final int position;
    public final ArrayList manifestAssets;
    public final ItemType type;
    public final String uri;
    public final int index;
    public final String text;
    public final int mediaIndex;
    public final int displayType;
    public final float scale;
    public final int itemLocationId;
    public final float textLeft;
    public final int textColor;
    public final boolean showText;
    public final boolean showDescription;
    public final boolean isStar;
    public final int rating;
    public final String extension;

    public ItemBase(String propertyUUID, int position, ArrayList manifestAssets, ItemType type, String uri, int index, String text, int mediaIndex, int displayType, float scale, int itemLocationId, float textLeft, int textColor, boolean showText, boolean showDescription, boolean isStar, int rating, String extension) {
        this.propertyUUID = propertyUUID;
        this.position = position;
        this.manifestAssets = manifestAssets;
        this.type = type;
        this.uri = uri;
        this.index = index;
        this.text = text;
        this.mediaIndex = mediaIndex;
        this.displayType = displayType;
        this.scale = scale;
        this.itemLocationId = itemLocationId;
        this.textLeft = textLeft;
        this.textColor = textColor;
        this.showText = showText;
        this.showDescription = showDescription;
        this.isStar = isStar;
        this.rating = rating;
        this.extension = extension;
    }
}
