/*
 * Each step first answers shouldRun for a configuration and then receives the shared ReadContext
 * in prepare, followed by execute when there are pixels or finish when there is only metadata.
 */
package unnamed;

/** A step of an image processing chain. */
public interface Processor {
    boolean shouldRun(DefaultConfig config);

    /** Before any step runs, with or without pixels. */
    void prepare(ReadContext context) throws Exception;

    /** Works on the image. */
    void execute(ReadContext context) throws Exception;

    /** Works on the metadata alone, when there is no image. */
    void finish(ReadContext context) throws Exception;
}
