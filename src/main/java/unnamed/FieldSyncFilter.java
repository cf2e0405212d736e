/*
 * Keeps a ValueEditor's stored value in step with its text component. Edits made through this
 * filter, action events and permanent focus loss all call commit, which reads the editor's value,
 * stores it and fires a change from the old value. Document insert and remove events do the same,
 * but with the editor flagged as adjusting. A property change moves the listening to the
 * component's current document and refreshes the editor before committing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class FieldSyncFilter extends DocumentFilter
   implements ActionListener, DocumentListener, FocusListener,
   PropertyChangeListener
{
   public void focusLost(FocusEvent event)
   {
      // A temporary focus loss, such as a window being deactivated, does not commit; only a
      // permanent one does.
      if (!event.isTemporary())
         commit();
   }

   // Commits while the editor is flagged as adjusting.
   private void commitSilently()
   {
      try
      {
         // The finally block clears the adjusting flag even if the commit throws, so the editor is
         // never left stuck in adjusting state.
         ValueEditor.setAdjusting(target, true);
         commitChange();
      }
      finally
      {
         ValueEditor.setAdjusting(target, false);
      }
   }

   private void commitChange()
   {
      commit();
   }

   @Override
   public void replace(DocumentFilter.FilterBypass fb, int offset, int length,
      String string, AttributeSet attr) throws BadLocationException
   {
      // The edit goes to the document first, so the committed value comes from the text after the
      // change.
      super.replace(fb, offset, length, string, attr);
      commitChange();
   }

   public void actionPerformed(ActionEvent event)
   {
      commit();
   }

   // This is the common implementation of focusLost, actionPerformed, and
   // propertyChange. It stores the value read from the editor and reports
   // the change from the old value.
   private void commit()
   {
      Object old;

      // The old value is taken before it is overwritten, so the event can report both the old and
      // the new value.
      old = ValueEditor.getValue(target);

      ValueEditor.setValue(target, target.readValue());

      // The new value is read back from the editor rather than taken from readValue again, so
      // listeners see what the editor actually stored.
      target.fireValueChanged(old, ValueEditor.getValue(target));
   }

   @Override
   public void remove(DocumentFilter.FilterBypass fb, int offset, int length)
      throws BadLocationException
   {
      super.remove(fb, offset, length);
      commitChange();
   }

   @Override
   public void insertString(DocumentFilter.FilterBypass fb, int offset,
      String string, AttributeSet attr) throws BadLocationException
   {
      super.insertString(fb, offset, string, attr);
      commitChange();
   }

   public void insertUpdate(DocumentEvent e)
   {
      commitSilently();
   }

   /**
    * Attribute changes leave the text unchanged, so there is nothing to commit.
    */
   public void changedUpdate(DocumentEvent e)
   {
   }

   public void removeUpdate(DocumentEvent e)
   {
      commitSilently();
   }

   public void propertyChange(PropertyChangeEvent evt)
   {
      // The order matters: detach from the old document, attach the component's current one,
      // refresh, and only then commit from the new text.
      ValueEditor.detachDocument(target);

      ValueEditor.attachDocument(target, ValueEditor.getTextComponent(target).getDocument());

      ValueEditor.refresh(target);

      commit();
   }

   private FieldSyncFilter(ValueEditor target)
   {
      this.target = target;
   }

   /**
    * The marker is not used; only the target is stored.
    */
   public FieldSyncFilter(ValueEditor target, AccessMarker marker)
   {
      this(target);
   }

   public final ValueEditor target;

   public void focusGained(FocusEvent event)
   {
   }
}
