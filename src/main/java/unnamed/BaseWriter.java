/*
 * A chain step exposes three phases through hooks that do nothing by default; subclasses override
 * only the ones they need. Static helpers give a logger per class and bring orientations into one
 * turn.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * A step of a processing chain, known by its tags: it runs unless the configuration switches one of them off.
 * prepare calls init and layout, execute calls transform and finish calls processImage.
 */
public abstract class BaseWriter implements Processor {
    private final Tags[] tags;

    protected BaseWriter(Tags... tags) {
        this.tags = tags;
    }

    public static Log getLogger(Class<?> type) {
        return Log.getLogger(type.getName());
    }

    protected static void logImage(Log log, String message, BufferedImage image) {
        log.debug(message, image.getWidth(), image.getHeight(), image.getType());
    }

    /** The orientation in degrees, turned to 0, 90, 180 or 270. */
    protected static int getRotation(int orientation) {
        // Brings any angle into 0..359: -90 gives 270 and 450 gives 90.
        return (orientation % 360 + 360) % 360;
    }

    /** The index (0 width, 1 height) of the unturned dimension that the orientation turns into the width. */
    protected static int rotateDimensionIndex(int orientation) {
        // 90 and 270 swap width and height and give 1; 0 and 180 give 0.
        return getRotation(orientation) % 180 == 0 ? 0 : 1;
    }

    public boolean shouldRun(DefaultConfig config) {
        // Every tag must be enabled; a step with no tags always runs.
        for (Tags tag : tags) {
            if (!config.isEnabled(tag)) {
                return false;
            }
        }
        return true;
    }

    public void prepare(ReadContext context) throws Exception {
        // init runs before layout.
        init(context);
        layout(context);
    }

    public void execute(ReadContext context) throws Exception {
        transform(context);
    }

    public void finish(ReadContext context) throws Exception {
        processImage(context);
    }

    public void init(ReadContext context) throws Exception {
    }

    public void layout(ReadContext context) throws Exception {
    }

    public void transform(ReadContext context) throws Exception {
    }

    public void processImage(ReadContext context) {
    }
}
