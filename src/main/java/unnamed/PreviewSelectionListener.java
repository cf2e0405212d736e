/*
 * Reacts to a SelectableItem being switched on or off. When it is switched on, the listener turns
 * on the owner's photo selection mode and shows a message instead of going on if the sequence has
 * fewer than 10 photos. Otherwise it clears the panel's selection, switches both toggles off and
 * enters selection mode; when the item is switched off, it leaves selection mode.
 */
package unnamed;

import com.twelvemonkeys.io.SubStream;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;

import solvazo.Localizer;
import solvazo.MainFrame;

public class PreviewSelectionListener implements ItemListener {
	  public final OptionsPanel panel;
	  public final MainFrame owner;
	  
	  public PreviewSelectionListener(OptionsPanel panel, MainFrame owner)
	  {
	    this.panel = panel;
	    this.owner = owner;
	  }
	  
	  @Override
	  public void itemStateChanged(ItemEvent e) 
	  {
	    if(((SelectableItem)e.getItem()).isSelected())
	    {
	        // set photo selection mode
	        if (!owner.isPhotoSelectionMode())
	        {
	          owner.setPhotoSelectionMode(true);
	        }            
	        if (owner.getSequence().size() < 10)
	        {
	            Dialogs.showMessage(owner, Localizer.getString(SelectionStrings.decode("")), Localizer.getString(SubStream.b("")), JOptionPane.INFORMATION_MESSAGE);
	            // The early return leaves photo selection mode on and the two toggles as they
	            // were.
	            return;
	        }
	        panel.clearSelection();
	        // turn off others
	        panel.primaryToggle.setSelected(false);
	        panel.secondaryToggle.setSelected(false);

	        panel.enterSelectionMode(SelectionStrings.decode(""));
	    }
	    else
	    {
	        panel.leaveSelectionMode(SubStream.b(""));
	    }          
	  }
	}
