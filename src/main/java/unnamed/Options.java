package unnamed;

/**
 * Mutable settings contract pairing a getter with a setter for depth, limit, style, title and an
 * enabled flag.
 */
public interface Options {

    int getDepth();

    int getLimit();

    SinkOps getStyle();

    String getTitle();

    boolean isEnabled();

    void setDepth(int depth);

    void setEnabled(boolean enabled);

    void setLimit(int limit);

    void setStyle(SinkOps style);

    void setTitle(String title);
}
