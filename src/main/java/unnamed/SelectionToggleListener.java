/*
 * Reacts to a ModeToggle changing state. When it becomes selected, it clears the alternate toggle,
 * turns off the controller's auto mode, refreshes the view, selects a mode and applies the view's
 * range to the controller. It then either asks a yes/no question or selects and applies again,
 * depending on whether the controller's sequence contains Photo.DEFAULT_TYPE. Deselection only
 * deselects a mode on the view.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;

import solvazo.Localizer;
import solvazo.MainFrame;
import solvazo.photo.Photo;

public class SelectionToggleListener implements ItemListener {

    public final ModePanel view;
    public final MainFrame controller;

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (((ModeToggle) e.getItem()).isSelected()) {

            view.alternateToggle.setSelected(false);
            // Auto mode is switched off before the selection is applied.
            controller.setAutoMode(false);

            view.refresh();

            view.selectMode(ModeText.decode(""));
            // Start, end and step are read from the view's range on each call.
            controller.applySelection(view.range.getStart(), view.range.getEnd(), view.range.getStep());

            if (!controller.getSequence().containsType(Photo.DEFAULT_TYPE)) {

                int response = -1;

                response = Dialogs.showOptions(controller, "" + Localizer.translate(ProcessException.decode("")) + "" + Localizer.translate(ModeText.decode("")) + "" + Localizer.translate(ProcessException.decode("")) + "", Localizer.translate(ModeText.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{Localizer.translate("YES"), Localizer.translate("")}, Localizer.translate(""));
                // Any result other than YES_OPTION returns, leaving the first selectMode and
                // applySelection in effect.
                if (response == JOptionPane.YES_OPTION) {
                    view.selectMode(ProcessException.decode(""));
                    controller.applySelection(view.range.getStart(), view.range.getEnd(), view.range.getStep());
                } else {
                    return;
                }
            } else {
                // When the sequence has the type, the mode is selected and the range applied a
                // second time without asking.
                view.selectMode(ModeText.decode(""));
                controller.applySelection(view.range.getStart(), view.range.getEnd(), view.range.getStep());
            }
        } else {
            view.deselectMode(ProcessException.decode(""));
        }
    }

    public SelectionToggleListener(ModePanel caller, MainFrame callee) {
        this.view = caller;
        this.controller = callee;
    }
}
