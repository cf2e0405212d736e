/*
 * Renders each cell of the photo table from the photo at that row in the main frame's list. It
 * picks colors by column, shows column 5's millisecond values as readable durations, formats
 * numbers with a pattern, shades flicker and luma values, and sets tooltips. Later steps overwrite
 * the colors set by earlier ones, so the order of the blocks decides the final look. The fonts and
 * decimalFormat are static and shared by every instance.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import solvazo.Colors;
import solvazo.DisplayScale;
import solvazo.SolvaZoMain;
import solvazo.Localizer;
import solvazo.PhotoTableModel;
import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

public class PhotoTableCellRenderer extends DefaultTableCellRenderer 
{
    private static final Color TEXT_GRAY = new Color(80, 80, 80);
    private static final Color BACKGROUND_COLOR = new Color(60, 60, 60);
    private static final Color DARK_GRAY = new Color(50, 50, 50);
    private static final Color ACCENT_COLOR = new Color(50, 100, 80);

    /**
     * roundingFormat formats tooltips for Double values; patternFormat formats the cell text.
     */
    private DecimalFormat roundingFormat;
    private DecimalFormat patternFormat;
    /**
     * Both fonts are static but are reassigned by each constructor, so every instance uses the
     * fonts of the renderer built last.
     */
    private static Font boldFont;
    private static Font baseFont;

    public static DecimalFormat decimalFormat;
    /**
     * Used only for column 5 when decimal seconds are on, rounding halves upward.
     */
    static
    {
        decimalFormat = (DecimalFormat)NumberFormat.getInstance(new Locale(TableStrings.decode(""), CellStrings.decode((Object) "")));
        decimalFormat.applyPattern(TableStrings.decode(""));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    }
    
    private PhotoList photoList;
    
    public PhotoTableCellRenderer()
    {
    	this(CellStrings.decode((Object) ""));
    }

    public PhotoTableCellRenderer(String pattern) 
    {
        super();
        setHorizontalAlignment(SwingConstants.RIGHT);            

        patternFormat = (DecimalFormat)NumberFormat.getInstance(new Locale(TableStrings.decode(""), CellStrings.decode((Object) "")));
        patternFormat.applyPattern(pattern);

        roundingFormat = (DecimalFormat)NumberFormat.getInstance(new Locale(TableStrings.decode(""), CellStrings.decode((Object) "")));
        roundingFormat.applyPattern(TableStrings.decode(""));
        roundingFormat.setRoundingMode(RoundingMode.HALF_UP);
        
        // The font size comes from DisplayScale.
        baseFont = this.getFont().deriveFont(DisplayScale.getInstance().getFontSize());
        boldFont = baseFont.deriveFont(Font.BOLD);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) 
    {
        // The super call sets the default text, colors and border for this cell; everything after
        // it overrides them.
        super.getTableCellRendererComponent(table, value,
                isSelected, hasFocus, rowIndex, columnIndex);
        
        // Initialization must finish before mainFrame is read.
        SolvaZoMain.ensureInitialized();
        photoList = SolvaZoMain.mainFrame.photoList;

        // Default background/foreground
        setOpaque(true);
        setFont(baseFont);
        
        // A row past the end of the list keeps only the super call's rendering plus the opaque
        // setting and base font.
        if(rowIndex >= photoList.size())
        {
	        return this;
        }  
        Photo photo = photoList.get(rowIndex);
        if(photo == null)
        {
            return this;
        }

        // Initial default (this may get overridden later)
        if(columnIndex <= PhotoTableModel.baseColumnIndex)
        {
            setForeground(Color.LIGHT_GRAY);
            setBackground(BACKGROUND_COLOR);
        }
        else
        {
            setForeground(new Color(150,150,150));
            setBackground(BACKGROUND_COLOR);
        }
        
        if(rowIndex >= photoList.size())
        {
	        return this;
        }  
        
        // Column 5 holds a time value in milliseconds
        if (columnIndex == 5)
        {
        	// A shutter text with the CellStrings marker strips the first three characters from
        	// the value and tints the cell. The value must be a String here, or the cast throws.
        	if(photo.getShutterText() != null && photo.getShutterText().startsWith(CellStrings.decode((Object) "")))
        	{
        		value = new String(((String)value).substring(3));
        		setForeground(new Color(240,240,240));
        		setBackground(new Color(70,50,50));
                setToolTipText(Localizer.getString(TableStrings.decode("")));            		
        	}
        	else        		
        	{
        		// Column 5's tooltip is set only inside this block, because the tooltip step at
        		// the end skips column 5.
        		setToolTipText(null);
        		setBackground(BACKGROUND_COLOR);
        	}
        	
            // Calc readable time text
            if(value != null && !value.toString().isEmpty() && !value.toString().equals(CellStrings.decode((Object) "")))
            {
            	try
            	{
                    // Calculate minutes and hours etc
                    long milliseconds = Long.parseLong((String)value);
                    
                    // Integer division truncates: 3725000 ms gives 3725 s, then 62 min, then 1 h.
                    long seconds = milliseconds / 1000;
                    long minutes = seconds / 60;
                    long hours = minutes / 60;
                    
                    // With decimal seconds, 1500 ms is formatted from 1.5; otherwise it becomes 1.
                    if (SolvaZoMain.mainFrame.getSequence().isDecimalSeconds())
                    {
                        value = decimalFormat.format(milliseconds / 1000f);
                    }
                    else
                    {
                        value = "" + milliseconds / 1000;
                    }                    
                    
                    // Above 24 hours the text shows whole days, so 50 h shows 2. Exactly 24 hours
                    // falls to the next branch.
                    if (hours > 24)
                    {
                        value = "" + (hours / 24) + "";
                    }
                    else if (hours >= 1)
                    {
                        // 62 minutes gives hours 1 and a remainder of 2 passed to twoDigits.
                        value = hours + "" + LabelTable.twoDigits((int)minutes % 60);
                    }
                    
                    else if (minutes >= 1)
                    {
                        value = minutes + "" + LabelTable.twoDigits((int)seconds % 60);
                    }
            	}
            	catch(NumberFormatException nfe)
            	{
        			SolvaZoMain.log.error("" + value + "");
        			value = TableStrings.decode("");
            	}

            	// Tooltip
            	setToolTipText(value.toString());
            }             
        }

        // Column-specific text colors
        else if (columnIndex == 7)
        {
           setForeground(Colors.firstAccent);
        }
        else if (columnIndex == 8)
        {
           setForeground(Colors.secondAccent);
        }
        else if (columnIndex == 9)
        {
           setForeground(Colors.thirdAccent);
        }

        boolean initiallyFlagged = 
        		photo.isFlagged();        
        boolean flaggedBefore = initiallyFlagged;
        
        if (initiallyFlagged)
        {
        	initiallyFlagged = photo.isFlagged();
        }
        

        if(photoList.size() > rowIndex)
        {
            // Add selected border
            if (columnIndex == 1 && 
            		photo.getMarker() != null && 
            		photo.getMarker().isActive())
            {
                setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createLineBorder(Colors.selectionBorder, 3),
                    BorderFactory.createEmptyBorder(
                    		DisplayScale.getInstance().scale(2), 
                    		DisplayScale.getInstance().scale(2), 
                    		DisplayScale.getInstance().scale(2), 
                    		DisplayScale.getInstance().scale(2))
                    ));
            }

        }
            
        SolvaZoMain.ensureInitialized();
        if(SolvaZoMain.mainFrame.photoList.size() > rowIndex)
        {
        	if(columnIndex == 1)
        	{
                // In column 1 a flagged photo gets a reddish background.
                if (initiallyFlagged)
                {
                    setBackground(new Color(70,50,50));
                }               
                else if (flaggedBefore)
                {
                	setBackground(new Color(70,70,50));
                }        		
        	}
        }

        // Mark empty cells
        if(value == null)
        {
            // Dark grey to indicate missing value
            setBackground(this.getBackground().darker());
            
            // Special columns get a marker text
            if(columnIndex > PhotoTableModel.baseColumnIndex + PhotoTableModel.extraColumnCount - 1)
            {
                setForeground(new Color(110,80,80));
                setHorizontalAlignment(SwingConstants.CENTER);
                setText(CellStrings.decode((Object) ""));
            }
            else
            {
                setText("");
            }
        }


        else
        {
        	if(value instanceof Integer)
            {
                Integer integerValue = (Integer)value;
                setText(integerValue.toString());
                
                // In the two columns just after baseColumnIndex, zero is shown as blank.
                if(columnIndex == (PhotoTableModel.baseColumnIndex + 1) || 
                   columnIndex == (PhotoTableModel.baseColumnIndex + 2) 
                   )
                    if((Integer)value == 0)
                    {
                        setText("");
                    }
            }
            else if(value instanceof Double)
            {
                Double doubleValue = (Double)value;
                // Double is tested before Number so that NaN shows as blank instead of a formatted
                // number.
                if(((Double)value).isNaN())
                {
                    setText("");
                }
                else
                {
                    setText(patternFormat.format(doubleValue.doubleValue()));
                }
            }
            else if(value instanceof Number)
            {
                Number numberValue = (Number)value;
                setText(patternFormat.format(numberValue.doubleValue()));
            }
            else if(value instanceof FlickerValue)
            {
                // Shades from gray toward red by size: t = |value| * 4 * 255, clamped to 255, then
                // red = 128 + t/2 and green = blue = 128 - t/2. A value of 0.1 gives t = 102 and
                // the color (179, 77, 77); 0.25 or more gives (255, 1, 1).
                FlickerValue flickerValue = (FlickerValue)value;
                double flickerField = flickerValue.getValue();
                
                {                    
                    double scale = 4;                    
                    double scaledflickerField = Math.abs(flickerField) * scale;

                    int colorTemp = (int)(scaledflickerField * 255); 
                    
                    if(colorTemp > 255)
                    {
                        colorTemp = 255;
                    }                    
                    
                    int remainder = 128 - (colorTemp / 2);
                    int brightness = 128 + (colorTemp / 2);
                    Color c;
                    
                    c = new Color(brightness, remainder, remainder);
                    
                    setBackground(c);
                }                
                setText(patternFormat.format(flickerField));
            }
            else if(value instanceof String)
            {
                String text = (String)value;
                setText(text);
            }

            // Bold first column
            if(columnIndex == 0)
            {
                setForeground(TEXT_GRAY);  
                setFont(boldFont); 
            }

            // In columns 2 and 3 the gamma-corrected value sets a gray background level, and the
            // text is shifted 80 toward the other end for contrast: level 100 gives text 180, and
            // level 200 gives 120.
            if ((columnIndex == 2 || columnIndex == 3) && value != null && value instanceof Double)
            {
                double luma = ((Double)value).doubleValue();
                double gamma_corr = ToneCurve.applyGamma(luma, 3);
                
                gamma_corr *= 255;
                int level = (int)gamma_corr;
                
                if (level < 256)
                {
                    setBackground(new Color(level,level,level));
                    if (level < 128)
                    {
                    	setForeground(new Color(level + 80,level + 80,level + 80));
                    }
                    else
                    {
                    	setForeground(new Color(level - 80,level - 80,level - 80));
                    }
                }                
            }

        }

        // Highlight selected
        if(isSelected)
        {
            // Selection brightens both colors. In column 2, a background with blue above 200 gets
            // mid-gray text.
            setBackground(this.getBackground().brighter());
            setForeground(this.getForeground().brighter()); 
            
            // Keep contrast on bright blue backgrounds
            if(columnIndex == 2)
            {
                if (getBackground().getBlue() > 200)
                {
                    setForeground(new Color(128,128,128));
                }
            }
        }
        
        // This runs after the selection step, so in column 1 the slider's row shows green while
        // the slider is being dragged.
        if (columnIndex == 1)
        {
            if (rowIndex == SolvaZoMain.mainFrame.rowSlider.getValue())
            {
                if (SolvaZoMain.mainFrame.rowSlider.getValueIsAdjusting())
                {
                    setBackground(new Color(70,90,0));
                }
            }      	
        }

        // Tool tip
        String tooltip = null;
        // Double values get a tooltip from roundingFormat. Null values in the extra columns get
        // localized text.
        if(value != null)
        {
            if(value instanceof Double)
            {
                Double doubleValue = (Double)value;
                String toolTipText = roundingFormat.format(doubleValue);
                if(toolTipText != null)
                {
                    tooltip = toolTipText;
                }
            }
        }
        else
        {
            if(columnIndex > PhotoTableModel.baseColumnIndex + PhotoTableModel.extraColumnCount - 1)
            {
                tooltip = Localizer.getString(TableStrings.decode(""));
            }
            else
            {
                tooltip = null; 
            }
        }
        // Column 5 keeps the tooltip set in its own block.
        if(columnIndex != 5)
        {
            setToolTipText(tooltip);
        }

        return this;
    }    
}
