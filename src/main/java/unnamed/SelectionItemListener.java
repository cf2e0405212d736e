/*
 * Handles item state changes: a selection stops playback on the frame, then opens a dialog while
 * the frame holds fewer than 10 items, otherwise a warning goes through the controller; a
 * deselection shows an info message.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.Localizer;
import solvazo.MainFrame;

/**
 * A {@link ItemListener} implementation that listens for item selection.
 */
public class SelectionItemListener
    implements ItemListener
{

    public final MainFrame panel;
    public final PanelController controller;

    public SelectionItemListener(PanelController controller, MainFrame panel)
    {
        this.controller = controller;
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(final ItemEvent e)
    {
        // The cast throws ClassCastException for any other item type.
        final SelectableItem item = (SelectableItem) e.getItem();
        
        if (item.isSelected())
        {
            if (panel.isPlaying())
            {
                panel.setPlaying(false);
            }
            
            // Nine items open the dialog; ten or more give the warning.
            if (panel.getItems().size() < 10)
            {
                Dialogs.show(panel, Localizer.get(Keys.decode("")), Localizer.get(Labels.decode("")), 1);
            }
            else
            {
                controller.showWarning(Keys.decode(""));
            }
        }
        else
        {
            controller.showInfo(Labels.decode(""));
        }
    }
}
