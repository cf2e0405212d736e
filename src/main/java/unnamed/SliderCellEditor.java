/*
 * A Swing table cell editor that, after a double click, shows an undecorated, non-modal JDialog
 * beside the edited cell. The dialog holds a formatted text field, a SpinnerSlider and labels for
 * the minimum and maximum values. The constructor builds the dialog and attaches document, key,
 * slider and glass-pane listeners, each given a reference to this editor.
 * getTableCellEditorComponent loads the cell value, positions the dialog and shows it together
 * with a transparent glass pane on the table's root pane. stopCellEditing checks the typed text
 * against minValue and maxValue, and both it and cancelCellEditing hide the dialog and the glass
 * pane. SolvaZoMain.mainWindow provides the dialog owner, the table geometry and the refresh after
 * editing.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import jj2000.j2k.cON;
import solvazo.DisplayScale;
import solvazo.SolvaZoMain;

public class SliderCellEditor extends AbstractCellEditor implements TableCellEditor {
  public String originalText;
  public PhotoTableCellRenderer editorComponent;
  public double maxValue;
  public double minValue;
  public Object originalValue;
  public int editingRow;
  public JPanel contentPanel;
  public JDialog dialog;
  public DecimalFormat integerFormat;
  public DecimalFormat decimalFormat;
  public JFormattedTextField textField;
  public JLabel maxLabel;
  public JLabel minLabel;
  public SpinnerSlider slider;
  final public JComponent glassPane;
  public Font textFont;
  public Font labelFont;
  public String sliderType = "";

  /**
   * Static, so every editor instance shares this one formatter. The decimal-mode text field is
   * built on it.
   */
  static public NumberFormat numberFormat = NumberFormat.getInstance(new Locale(TextUtil.text((Object) ""), cON.b("")));

  public int getEditingRow() {
    return editingRow;
  }

  @Override
  public void cancelCellEditing() {
    // The superclass notifies the listeners first. The cell text is then restored from the field's
    // value, but only when that value is a Double.
    super.cancelCellEditing();
    dialog.setVisible(false);
    glassPane.setVisible(false);
    if (textField.getValue() instanceof Double)
      editorComponent.setText(decimalFormat.format((Double) textField.getValue()));

  }

  @Override
  public boolean stopCellEditing() {
    // Text that matches what was loaded counts as no edit: the editor cancels and returns false.
    if (textField.getText().equals(originalText)) {
      this.cancelCellEditing();
      return false;
    }
    boolean accepted = true;
    double value = 0;
    // The Double path parses the trimmed text directly, so grouping separators make it fail. The
    // Integer path removes commas first, so "1,250" parses to 1250.
    if (textField.getValue() instanceof Double) {
      try {
        value = Double.valueOf(textField.getText().trim());
      } catch (NumberFormatException e) {
        accepted = false;
      }
    } else if (textField.getValue() instanceof Integer) {
      try {
        String str = textField.getText();
        str = removeChar(str, ',');
        value = Integer.valueOf(str.trim());
      } catch (NumberFormatException e) {
        accepted = false;
      }
    } else {
      accepted = false;
    }

    // The bounds are inclusive and are checked even after a failed parse, when value is still 0.
    // With min 0 and max 100, 100 is accepted and 100.5 is rejected.
    if (value < minValue || value > maxValue) {
      accepted = false;
    }

    if (accepted)
      accepted = super.stopCellEditing();

    if (accepted) {
      dialog.setVisible(false);
      glassPane.setVisible(false);
      try {
        // Passing the text through decimalFormat normalises how it looks in the cell. If the text
        // cannot be parsed, it is shown unchanged.
        float fl = decimalFormat.parse(textField.getText()).floatValue();
        editorComponent.setText(decimalFormat.format(fl));
      } catch (ParseException e) {
        editorComponent.setText(textField.getText());
      }
      SolvaZoMain.mainWindow.refresh();
      return accepted = super.stopCellEditing();
    } else {
      // On rejection the field goes back to the loaded value, and the table still leaves editing
      // mode, but the method returns false.
      textField.setValue(originalValue);
      super.stopCellEditing();
      dialog.setVisible(false);
      glassPane.setVisible(false);
      SolvaZoMain.mainWindow.refresh();
      return false;
    }
  }

  /**
   * Rebuilds the string without any occurrence of c. For example, "1,2,3" with ',' gives "123",
   * and an empty input gives "".
   */
  static public String removeChar(String s, char c) {
    String r = "";
    for (int i = 0; i < s.length(); i++) {
      if (s.charAt(i) != c)
        r += s.charAt(i);
    }
    return r;

  }

  @Override
  public Object getCellEditorValue() {
    // The result type follows the type of the field's current value: a Double or an Integer parsed
    // from the comma-free text, otherwise the trimmed text. Text that is not numeric throws
    // NumberFormatException.
    Object v = textField.getValue();
    String str = textField.getText().trim();
    if (v instanceof Double)
      return Double.valueOf(removeChar(str, ','));
    else if (v instanceof Integer)
      return Integer.valueOf(removeChar(str, ','));
    return str;

  }

  @Override
  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row, int column){
    // The loaded value and the text it formats to are kept so that stopCellEditing can detect an
    // unchanged edit and restore the value on rejection.
    textField.setValue(value);
    originalValue = value;
    originalText = textField.getText();

    editingRow = row;

    // sliderType is fixed at construction. The first branch casts value to Double and the last
    // branch casts it to Integer, so a value of any other type throws ClassCastException.
    if (sliderType.equals("")) {
      slider.setStep(0.01);
      slider.setValue(((Double) value).doubleValue());
      maxLabel.setText(decimalFormat.format(maxValue));
      minLabel.setText(decimalFormat.format(minValue));

    } else if (sliderType.equals("")) {
      return new JTextField();

    } else {
      slider.setStep(1);
      slider.setValue((Integer) value);
      maxLabel.setText(integerFormat.format(maxValue));
      minLabel.setText(integerFormat.format(minValue));
    }

    slider.setMaximum(maxValue);
    slider.setMinimum(minValue);

    SolvaZoMain.ensureReady();
    // The cell rectangle is taken from the main window's table and converted to screen coordinates
    // to place the dialog.
    Rectangle r = SolvaZoMain.mainWindow.getTable().getCellRect(row, column,
            false);
    Point p = r.getLocation();
    SolvaZoMain.ensureReady();
    SwingUtilities.convertPointToScreen(p, SolvaZoMain.mainWindow
            .getTable());

    int left = p.x;
    int top = p.y;

    int dWidth = DisplayScale.getInstance().scale(130);
    int dHeight = DisplayScale.getInstance().scale(65);

    // scH and scV are the right and bottom edges of the main window on screen. Example at scale 1
    // with a window at x=0 that is 1000 wide: left 950 plus width 130 overshoots, so left becomes
    // 870 and then 850 after the shift.
    int scH = SolvaZoMain.mainWindow.getBounds().width
            + SolvaZoMain.mainWindow.getBounds().x;
    int scV = SolvaZoMain.mainWindow.getBounds().height
            + SolvaZoMain.mainWindow.getBounds().y;

    if (left + dWidth > scH)
      left = scH - dWidth;
    if (top + dHeight > scV)
      top = scV - dHeight;
    left = left - DisplayScale.getInstance().scale(20);
    top = top - DisplayScale.getInstance().scale(10);
    dialog.setBounds(left, top, dWidth, dHeight);

    // The caret is reset here and selectAll runs after the dialog is shown, so typing replaces the
    // whole value.
    textField.setCaretPosition(0);

    // The glass pane is installed on the table's root pane on each edit and becomes visible before
    // the dialog appears.
    JRootPane topLevel = table.getRootPane();
    topLevel.setGlassPane(glassPane);
    glassPane.setVisible(true);

    dialog.setVisible(true);
    textField.selectAll();
    // The table receives the cell component; the actual input happens in the separate dialog.
    return editorComponent;

  }

  @Override
  public boolean isCellEditable(EventObject anEvent) {
    // Mouse events need at least a double click to start editing; any other event starts editing
    // at once.
    if (anEvent instanceof MouseEvent) {
      int clickCountToStart = 2;
      return ((MouseEvent) anEvent).getClickCount() >= clickCountToStart;
    }
    return true;
  }

  public SliderCellEditor(double min, double max, String type) {

    // ensureReady is called before mainWindow is used as the dialog owner.
    SolvaZoMain.ensureReady();
    dialog = new JDialog(SolvaZoMain.mainWindow, false);
    editorComponent = new PhotoTableCellRenderer();

    maxLabel = new JLabel();
    minLabel = new JLabel();
    slider = new SpinnerSlider(0, 0, 0, 0.001);

    // These defaults are replaced by the constructor arguments further down.
    maxValue = Double.MAX_VALUE;
    minValue = Double.MIN_VALUE;
    originalText = "";
    originalValue = null;
    editingRow = -1;

    contentPanel = new JPanel();
    glassPane = new JPanel(null);

    textFont = new Font(TextUtil.text((Object) ""), Font.BOLD, (int) DisplayScale.getInstance().getTextFontSize());
    labelFont = new Font(cON.b(""), Font.BOLD, (int) DisplayScale.getInstance().getLabelFontSize());

    maxValue = max;
    minValue = min;
    sliderType = type;

    // Decimal mode uses the shared numberFormat with a slider step of 0.01. Other types use a
    // DecimalFormat without grouping and a step of 1.
    if (sliderType.equals("")) {
      slider.setStep(0.01);
      textField = new JFormattedTextField(numberFormat);
    } else if (sliderType.equals("")) {
      return;
    } else {
      slider.setStep(1);
      DecimalFormat format = new DecimalFormat();
      format.setGroupingUsed(false);
      textField = new JFormattedTextField(format);
    }

    glassPane.setLayout(null);
    glassPane.setOpaque(false);

    glassPane.addMouseListener(new MouseBlockListener(this));

    dialog.setUndecorated(true);
    // An alpha of 80 makes the dialog background translucent.
    dialog.setBackground(new Color(50, 50, 50, 80));

    // decimalFormat formats the cell text and the decimal labels, and integerFormat formats the
    // labels in integer mode.
    decimalFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(TextUtil.text((Object) ""), cON.b("")));
    decimalFormat.applyPattern(TextUtil.text((Object) ""));
    integerFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(cON.b(""), TextUtil.text((Object) "")));
    integerFormat.applyPattern(cON.b(""));

    editorComponent.setFont(editorComponent.getFont().deriveFont(DisplayScale.getInstance().getSmallFontSize()));
    textField.setFont(textFont);
    textField.setHorizontalAlignment(SwingConstants.CENTER);
    textField.setBorder(BorderFactory.createEmptyBorder(
            DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2),
            DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2)));
    // Each listener receives this editor so it can reach the shared fields.
    textField.getDocument().addDocumentListener(new DocumentChangeListener(this));
    textField.addKeyListener(new CellEditorKeyHandler(this));

    slider.addChangeListener(new SliderChangeListener(this));

    dialog.getContentPane().add(contentPanel);

    // The text field, the label row and the slider are placed in the BorderLayout by constraint
    // strings.
    contentPanel.setLayout(new BorderLayout());
    contentPanel.add(textField, TextUtil.text((Object) ""));

    minLabel.setHorizontalAlignment(SwingConstants.LEFT);
    maxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    minLabel.setBorder(BorderFactory.createEmptyBorder(
            DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2),
            DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2)));
    maxLabel.setBorder(BorderFactory.createEmptyBorder(
            DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2),
            DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2)));

    minLabel.setFont(labelFont);
    maxLabel.setFont(labelFont);

    // In a one-by-two grid, the minimum label sits on the left and the maximum label on the right.
    JPanel panel1 = new JPanel();
    panel1.setLayout(new GridLayout(1, 2));
    panel1.add(minLabel);
    panel1.add(maxLabel);

    contentPanel.add(panel1, cON.b(""));
    contentPanel.add(slider, TextUtil.text((Object) ""));

  }
}
