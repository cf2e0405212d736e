/*
 * JButton whose constructors both call init. init sets a 2-pixel empty border on every side, icon
 * gap and font size scaled through DisplayScale, and a dark gray background.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import solvazo.DisplayScale;

public class StyledButton extends JButton {
   public StyledButton(String text2) {
      super(text2);
      this.init();
   }

   public StyledButton() {
      this.init();
   }

   private void init() {
      this.setBorder(
            BorderFactory.createEmptyBorder(DisplayScale.getInstance().px(2), DisplayScale.getInstance().px(2),
                  DisplayScale.getInstance().px(2), DisplayScale.getInstance().px(2)));
      this.setIconTextGap(DisplayScale.getInstance().px(15, 0.5f));
      this.setBackground(new Color(40, 40, 40));
      this.setFont(this.getFont().deriveFont(DisplayScale.getInstance().fontSize(10.5f)));
   }
}
