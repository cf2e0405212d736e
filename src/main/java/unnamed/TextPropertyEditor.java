/*
 * Text accessor over a DocumentBlock's text block. getText returns an empty string while no block
 * exists, and setText creates and attaches a NamedTextValue on first use, otherwise updating the
 * existing one in place.
 */
package unnamed;

public final class TextPropertyEditor extends BaseEditor implements TextEditable {
   private final DocumentBlock document;

   @Override
   public void setText(String text) {
      NamedTextValue tbl = this.document.getTextBlock();

      if (tbl == null) {
         tbl = new NamedTextValue(text);
         this.document.setTextBlock(tbl);
      } else {
         tbl.setText(text);
      }
   }

   @Override
   public String getText() {
      NamedTextValue textBlk = this.document.getTextBlock();

      if (textBlk == null) {
         return "";
      } else {
         return textBlk.getText();
      }
   }

   public TextPropertyEditor(DocumentBlock document) {
      this.document = document;
   }
}
