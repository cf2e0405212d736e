/*
 * Sets up a JLabel with an optional tooltip, equal padding on all sides, centred text, size limits
 * scaled by DisplayScale, a grey foreground, a font at the scaled size and a LabelMouseListener.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import solvazo.DisplayScale;
import solvazo.UiConstants;

// A JLabel with hover tooltip support
public class TooltipLabel extends JLabel
{
    public TooltipLabel(String text)
    {
        // A null tooltip text turns the Swing tooltip off.
        this(text, null);
    }

    public TooltipLabel(String text, String tooltipText)
    {
        super(text);

        setToolTipText(tooltipText);
        setBorder(BorderFactory.createEmptyBorder(UiConstants.PADDING, UiConstants.PADDING, UiConstants.PADDING,
                UiConstants.PADDING));

        // 0 is SwingConstants.CENTER, so the text is centred relative to any icon on both axes.
        setVerticalTextPosition(0);
        setHorizontalTextPosition(0);

        Dimension maxSize = new Dimension(DisplayScale.getInstance().scale(65), DisplayScale.getInstance().scale(40));
        this.setMaximumSize(maxSize);

        Dimension minSize = new Dimension(DisplayScale.getInstance().scale(55), DisplayScale.getInstance().scale(25));
        this.setMinimumSize(minSize);

        this.setForeground(new Color(130, 130, 130));
        setFont(this.getFont().deriveFont(DisplayScale.getInstance().getFontSize()));

        addMouseListener(new LabelMouseListener(this));
    }
}
