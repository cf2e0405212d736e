/*
 * Updates a list owner when a list item is selected or deselected. On selection it turns the model
 * on if it is off. It then adds an entry to the owner only if the model holds at least 10 items,
 * and otherwise shows a message. On deselection it removes an entry.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class SelectionListener implements ItemListener {
    public final ListOwner owner;
    public final solvazo.MainFrame model;

    public SelectionListener(final ListOwner owner, solvazo.MainFrame model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void itemStateChanged(final ItemEvent event) {
        final ListItem item = (ListItem)event.getItem();
        
        if (item.isSelected()) {
            // Activation happens before the count check, so the model stays active even when only
            // the message is shown.
            if (!model.isActive()) {
            	model.setActive(true);
            }

            // with fewer than 10 items only a message is shown
            if (model.getItems().size() < 10) {
                TaskDialog.showMessage(model, solvazo.Localizer.localize(TypeNames.decode("")),
                    solvazo.Localizer.localize(Messages.decode((Object) "")),  1);
                
                return;
            }
            
            owner.addEntry(TypeNames.decode(""));
        } else {
        	owner.removeEntry(Messages.decode((Object) ""));
        }
    }
}
