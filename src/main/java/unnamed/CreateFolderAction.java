/*
 * Handles a create-folder action for a FileChooser. It shows a confirm dialog holding a label and
 * a text field, and on OK makes a directory with the typed name inside the current folder of the
 * tree model taken from the folder view's UI. On success the new folder is added to that model and
 * made the view's current folder. On failure an error message naming the attempted path is shown.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.Document;

import solvazo.DisplayScale;
import solvazo.Localizer;

public class CreateFolderAction implements ActionListener {

    public final FileChooser owner;

    @Override
    public void actionPerformed(ActionEvent e) {

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // Both sizes go through DisplayScale, so the 350 by 100 panel grows with the display
        // scaling.
        panel.setPreferredSize(new Dimension(DisplayScale.getInstance().scale(350),
                DisplayScale.getInstance().scale(100)));

        // create the text field
        JTextField field = new JTextField();
        field.setText("");
        // The unbounded width and fixed height stop the vertical box from stretching the field
        // taller than one line.
        field.setMaximumSize(new Dimension(Integer.MAX_VALUE, field.getPreferredSize().height));

        Box box = Box.createVerticalBox();
        box.add(field);
        box.add(Box.createVerticalStrut(DisplayScale.getInstance().scale(5)));

        panel.add(new JLabel(Localizer.translate(TypeNames.decode("")) + ""));
        panel.add(Box.createVerticalStrut(DisplayScale.getInstance().scale(10)));
        panel.add(box);
        panel.add(Box.createVerticalStrut(DisplayScale.getInstance().scale(10)));

        field.addAncestorListener(new FocusRequestListener());

        // listen to changes
        Document document = field.getDocument();
        document.addDocumentListener(new PlaceholderListener(field));

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(panel, DialogText.decode(""));

        // DEFAULT_OPTION gives a single OK button, and the chooser is the dialog's parent.
        int res = JOptionPane.showConfirmDialog(this.owner, mainPanel,
                Localizer.translate(TypeNames.decode("")), JOptionPane.DEFAULT_OPTION);

        // Any result other than OK, including closing the dialog, returns without touching the
        // file system.
        if (res != JOptionPane.OK_OPTION) {
            return;
        }
        String name = field.getText();
        // The path is the current folder plus a separator plus the typed text, so an empty name
        // points at the current folder itself.
        File newFolder = new File(((FileTreeModel) this.owner.folderView.getUI()).getCurrentFolder() + File.separator + name);
        // mkdir creates only the last path element and returns false if it already exists or
        // cannot be made, which leads to the error branch.
        boolean createFolder = newFolder.mkdir();
        // The model is updated before the folder is selected, so the view can find the new folder
        // when it is made current.
        if (createFolder) {
            ((FileTreeModel) this.owner.folderView.getUI()).addFolder(newFolder);
            this.owner.folderView.setCurrentFolder(newFolder);
        } else {
            Dialogs.showMessage(owner, Localizer.translate(DialogText.decode("")) + "\n" + newFolder.getPath(), Localizer.translate(TypeNames.decode("")), JOptionPane.ERROR_MESSAGE);
        }
    }

    public CreateFolderAction(FileChooser owner) {
        this.owner = owner;
    }
}
