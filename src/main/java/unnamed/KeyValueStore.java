/*
 * Describes an entry with a kind, title, label, date and timestamp, priority, flags, count,
 * visibility and activity state. It also links to settings, options, a handle, root mode settings,
 * an owner row and image content. The KIND_* int constants number kinds from 0 to 5, while getKind
 * and setKind work with a byte.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public interface KeyValueStore {
    void setTitle(String a);

    public final static int KIND_DATE = 5;

    SinkOps getSettings();

    public final static int KIND_FLAG = 3;

    void setTimestamp(Calendar a);

    int getVersion();

    byte getKind();

    void setScale(double a);

    void setSettings(SinkOps a);

    boolean isActive();

    void reset();

    void clear();

    Bounds getBounds();

    void setKind(byte a);

    int getCount();

    void setDate(Date a);

    OptionSet getOptions();

    ModeSettings getRoot();

    int getFlags();

    Row getOwner();

    public final static int KIND_TEXT = 1;

    public final static int KIND_BLOB = 4;

    public final static int KIND_NUMBER = 2;

    String getTitle();

    public final static int KIND_NONE = 0;

    int getPriority();

    Options getHandle();

    /**
     * Among the setters, only setLabel declares StoreException.
     */
    void setLabel(String a) throws StoreException;

    ImageFrame getContent();

    double getRatio();

    void setHandle(Options a);

    void setRoot(ModeSettings a);

    void setPriority(int a);

    void setActive(boolean a);

    String getLabel();

    Date getDate();

    boolean isVisible();

    void setContent(ImageFrame a);
}
