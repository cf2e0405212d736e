/*
 * Handles item events by reading the view's toggle button rather than the event. When the button
 * is selected, it deselects the other button, deactivates the controller, resets and retitles the
 * view, and updates the main window; otherwise it only sets the status text.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceRegistry;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;

/**
 * Reacts to selection changes of the view's toggle button.
 */
public class TimelapseToggleListener implements ItemListener {

   public final ToggleView  view;
   public final MainFrame controller;

   @Override
   public void itemStateChanged(ItemEvent e) {
      // The event argument is never read, so the button's current state alone picks the branch.
      if (view.toggleButton.isSelected()) {
         view.otherButton.setSelected(false);
         controller.setActive(false);

         view.resetView();
         view.setTitleText(ServiceRegistry.b_5(""));
         SolvaZoMain.mainWindow.update(true);


      } else {
         view.setStatusText(StatusText.decode(""));
      }
   }

	public TimelapseToggleListener(ToggleView view, MainFrame controller) {
		this.view = view;
      this.controller = controller;
	}
}
