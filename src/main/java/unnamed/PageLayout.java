/*
 * Reports a fixed 2848 by 2136 content size with a 4-pixel top and left inset, and derives the
 * bottom and right insets from what the image size leaves over.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class PageLayout extends AbstractImageProcessor {
   @Override
   public void layout(@Nonnull ReadContext context) throws Exception {
   }

   @Override
   @Nonnull
   public Dimension getDimension(@Nonnull ReadContext context) {
      return new Dimension(2848, 2136);
   }

   @Override
   @Nonnull
   public Insets getInsets(@Nonnull ReadContext context) {
      int top = 4;
      int left = 4;
      Dimension size = this.getDimension(context);
      // Insets take top, left, bottom, right; e.g. a 3000 by 2200 image gives bottom 2200 - 4 -
      // 2136 = 60 and right 3000 - 4 - 2848 = 148.
      return new Insets(4, 4, context.getImage().getHeight() - 4 - size.height, context.getImage().getWidth() - 4 - size.width);
   }
}
