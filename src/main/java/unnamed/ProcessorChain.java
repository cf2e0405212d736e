/*
 * Runs an ordered list of processors, filled once by the subclass in registerProcessors, over a
 * shared ReadContext. process builds a context around an image and calls prepare on every
 * processor. It then calls execute on those whose shouldRun accepts the current config, and
 * returns the context's image. processMetadata uses a context with no image and calls prepare and
 * then finish instead. Any processor exception is wrapped in a RuntimeException and ends the pass.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class ProcessorChain
implements ImageProcessor {
    private final List<BaseWriter> processors;

    public final @Nonnull BufferedImage process(@Nonnull BufferedImage image, @Nonnull Metadata metadata, @Nonnull Options options) {
        logger.info(Messages.text(""), (Object)image, (Object)metadata, (Object)options);
        ReadContext context = new ReadContext(image, metadata, options);
        this.prepareProcessors(context);
        this.runProcessors(context);
        // Returns whatever image the context holds after all processors ran, which need not be the
        // one passed in.
        return context.getImage();
    }

    private final void runProcessors(@Nonnull ReadContext context) {
        Iterator<BaseWriter> iterator = this.processors.iterator();
        while (iterator.hasNext()) {
            Processor processor = iterator.next();
            String element = processor.getClass().getName();
            try {
                long duration;
                // The config is looked up again for every processor rather than once per pass.
                DefaultConfig config = context.get(ConfigSection.class).getConfig();
                if (processor.shouldRun(config)) {
                    duration = System.currentTimeMillis();
                    logger.info(Messages.text(""), element);
                    processor.execute(context);
                    // Elapsed wall-clock milliseconds, logged at debug level.
                    duration = System.currentTimeMillis() - duration;
                    logger.debug(Labels.text(""), element, (Object)duration);
                    continue;
                }
                // Skipped processors are logged together with the config that rejected them.
                logger.info(Labels.text(""), element, (Object)config);
            }
            catch (Exception exception) {
                logger.error(Messages.text(""), element);
                // Rethrowing ends the loop, so processors after the failing one never run.
                throw new RuntimeException(exception);
            }
        }
    }

    public ProcessorChain() {
        this.processors = new ArrayList<BaseWriter>();
        // Called from the constructor, so an override runs before the subclass's own field
        // initializers and must not depend on them.
        this.registerProcessors(this.processors);
    }

    /**
     * The order of additions is the order in which prepare, execute and finish are called.
     */
    public abstract void registerProcessors(@Nonnull List<BaseWriter> processors);

    private final void finishProcessors(@Nonnull ReadContext context) {
        Iterator<BaseWriter> iterator = this.processors.iterator();
        while (iterator.hasNext()) {
            Processor processor = iterator.next();
            String element = processor.getClass().getName();
            try {
                long duration = System.currentTimeMillis();
                logger.info(Labels.text(""), element);
                // finish runs for every processor, with no shouldRun check on this path.
                processor.finish(context);
                duration = System.currentTimeMillis() - duration;
                logger.debug(Messages.text(""), element, (Object)duration);
            }
            catch (Exception exception) {
                logger.error(Labels.text(""), element);
                throw new RuntimeException(exception);
            }
        }
    }

    private final void prepareProcessors(@Nonnull ReadContext context) {
        Iterator<BaseWriter> iterator = this.processors.iterator();
        while (iterator.hasNext()) {
            Processor processor = iterator.next();
            logger.info(Messages.text(""), processor.getClass());
            try {
                // Unlike the other loops, a failure here is rethrown without being logged first.
                processor.prepare(context);
            }
            catch (Exception exception) {
                throw new RuntimeException(exception);
            }
        }
    }

    public final void processMetadata(@Nonnull Metadata metadata, @Nonnull Options options) {
        logger.info(Labels.text(""), (Object)metadata, (Object)options);
        // No image exists on this path, so processors reached from here must cope with a null
        // image in the context.
        ReadContext context = new ReadContext((BufferedImage)null, metadata, options);
        this.prepareProcessors(context);
        this.finishProcessors(context);
    }

    private static final String className = ProcessorChain.class.getName();
    private static final Log logger = Log.getLogger(className);
}
