/*
 * Checks a ProcessorChain whose only registered step is CenteredImageLayout. It crops an image to
 * the asked size, and it returns the very same image when the document's config is given
 * DEFAULT_PROFILE. Run on metadata alone, it sets the document size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.CodecPipelineTest.document;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.List;
import org.junit.jupiter.api.Test;

class CodecProcessorChainTest {
    @Test
    void processorChainRunsEnabledStepsOnImageOrMetadata() {
        ProcessorChain chain = new ProcessorChain() {
            @Override
            public void registerProcessors(List<BaseWriter> processors) {
                processors.add(new CenteredImageLayout());
            }
        };
        BufferedImage image = new BufferedImage(11, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(2, 2, 0x123456);
        BufferedImage out = chain.process(image, document(new DecodeSizeOptions(6, 4, null)), null);
        assertEquals(new Dimension(6, 4), new Dimension(out.getWidth(), out.getHeight()));
        // Cropping 11 by 8 to 6 by 4 leaves insets left 2 and top 2, so the pixel at (2,2) becomes
        // (0,0).
        assertEquals(0x123456, out.getRGB(0, 0) & 0xFFFFFF);

        assertSame(image, chain.process(image, document(new DecodeSizeOptions(6, 4, null), Tags.DEFAULT_PROFILE), null));

        ImageDocument doc = document(new DecodeSizeOptions(6, 4, null));
        chain.processMetadata(doc, null);
        assertEquals(new Dimension(6, 4), doc.getSize());
    }
}
