/*
 * Renders file tree rows, with an optional column of rating badges and details.
 * getTreeCellRendererComponent sets the enabled state, font, width, icon and text for each
 * FileNode. When the model's view shows ratings and the node's rating is positive, it also appends
 * the frame count and metadata values to the text. paint fills the whole cell itself and draws the
 * icon and label. In rating mode it splits the text back into fields, draws the second field
 * right-aligned before a shaded, gradient-edged column, and passes the later fields to drawRating
 * as seven square badges.
 */
package unnamed;

import com.twelvemonkeys.xml.DOMSerializer;
import com.twelvemonkeys.xml.XMLSerializer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeCellRenderer;

import solvazo.DisplayScale;
import solvazo.SolvaZoMain;

public class FileTreeCellRenderer extends DefaultTreeCellRenderer
{
	/**
	 * Colours are taken once in the constructor from the model's owner and the look and feel, so
	 * later changes to the owner's colours are not picked up.
	 */
	public Color                 selectionBackground;
	public Color                 alternateBackground;
	public Color                 background;
	public Color                 transparentSelected;
	public Color                 transparentBackground;

	public Color                 foreground;

	public String                label = "";

	/**
	 * -1 means not yet measured. The first paint sets it and keeps it, and every baseline is
	 * placed at getHeight() - rowY.
	 */
	public int                   rowY;
	/**
	 * -1 means not yet measured. It is set once from the first font and graphics seen.
	 */
	public int                   textHeight = -1;

	/**
	 * Holds seven badge slots of a scaled 16 pixels each, so 112 pixels at scale 1.
	 */
	public int                   ratingWidth;

	public final int             gradientWidth;
	/**
	 * The model supplies the owner colours, the view's rating mode, the icons, the badge images
	 * and foregroundFor.
	 */
	public final FileTreeModel   iconSet;

	/**
	 * The owner's background and the selection colour must both be non-null, because their
	 * channels are read below.
	 */
	FileTreeCellRenderer(FileTreeModel model)
	{
		this.iconSet = model;

		this.rowY = -1;

		this.gradientWidth = DisplayScale.current().scale( 10 );

		this.background = this.iconSet.owner.getBackground();
		// Each channel is 5 darker, clamped at 0. For example (250,250,250) becomes (245,245,245)
		// and (3,10,20) becomes (0,5,15).
		this.alternateBackground = new Color( Math.max( 0, background.getRed() - 5 ), Math.max( 0, background.getGreen() - 5 ), Math.max( 0, background.getBlue() - 5 ) );
		this.selectionBackground = UIManager.getColor(DOMSerializer.b(""));
		if ( selectionBackground == null ) selectionBackground = UIManager.getColor( "Tree.selectionBackground" ); // the hidden key names no colour here
		// These alpha-0 copies start the gradient, so the detail column fades in from nothing to
		// the solid colour.
		this.transparentBackground = new Color( background.getRed(), background.getGreen(), background.getBlue(), 0 );
		this.transparentSelected = new Color( selectionBackground.getRed(), selectionBackground.getGreen(), selectionBackground.getBlue(), 0 );

		this.foreground = this.iconSet.owner.getForeground();
		this.ratingWidth = 7 * DisplayScale.current().scale( 16 );
	}

	@Override
	public void paint( Graphics g )
	{
		// The default label drawn here is covered by the full-cell fillRect below whenever an icon
		// is set.
		super.paint( g );
		Graphics2D g2 = ((Graphics2D) g);

		// Without an icon, only the default painting remains.
		if ( getIcon() == null )
		{
			return;
		}

		if ( textHeight == -1 )
		{
			this.textHeight = (int) getFont().createGlyphVector( g2.getFontMetrics().getFontRenderContext(), "" ).getVisualBounds().getHeight();
		}

		if ( rowY == -1 )
		{
			// This centres the text vertically. A height of 20 and a textHeight of 10 give rowY 5
			// and a baseline at 15. Later rows of other heights reuse this value.
			rowY = ( getHeight() - textHeight ) / 2;
		}

		g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		if ( !iconSet.view.isRatingVisible() )
		{
			if ( selected )
			{
				g2.setColor( selectionBackground );
			}
			else
			{
				g2.setColor( background );
			}
			// The label starts a scaled 2 pixels right of the icon's width.
			int extra = getIcon().getIconWidth();
			g2.fillRect( 0, 0, getWidth(), getHeight() );
			g2.drawImage( ImageUtil.toImage( getIcon() ), 0, DisplayScale.current().scale( 3 ), null );

			g2.setColor( iconSet.foregroundFor(1, getText(), isEnabled(), false) );
			g2.drawString( getText(), extra + DisplayScale.current().scale( 2 ), getHeight() - rowY );
		}
		else
		{
			// Rating mode: the text is split into positional fields. Field 0 is the label, field 1
			// is the detail, and fields 2 to 8 feed the badges.
			String[] parts = LicenseInfoParser.parseFields( getText(), "" );
			if ( parts.length > 0 )
			{
				if ( selected )
				{
					g2.setColor( selectionBackground );
				}
				else
				{
					g2.setColor( background );
				}
				int extra = getIcon().getIconWidth();
				g2.fillRect( 0, 0, getWidth(), getHeight() );
				g2.drawImage( ImageUtil.toImage( getIcon() ), 0, DisplayScale.current().scale( 3 ), null );

				// The type stays 0 when field 1 is missing or not numeric.
				int type = 0;
				try
				{
					if ( parts.length > 1 )
					{
						type = Integer.parseInt( parts[ 1 ] );
					}
				}
				catch ( NumberFormatException ex )
				{
				}
				// This local shadows the inherited selected field only inside this block. It is
				// true only when field 7 parses to 1, and it affects only the label colour. The
				// selection checks further down use the field.
				boolean selected = false;
				if ( parts.length > 7 )
				{
					int value = 0;
					try
					{
						value = Integer.parseInt( parts[ 7 ] );
					}
					catch ( NumberFormatException ex )
					{
					}

					selected = value == 1;
				}
				g2.setColor( iconSet.foregroundFor( type, parts[ 0 ], isEnabled(), selected ) );
				g2.drawString( parts[ 0 ], extra + DisplayScale.current().scale( 2 ), getHeight() - rowY );
			}

			if ( parts.length > 1 )
			{
				g2.setFont( g2.getFont().deriveFont( DisplayScale.current().detailFontSize() ) );

				// Both widths are measured in the detail font that was just set. The font is left
				// at that size for drawRating.
				int textWidth = g.getFontMetrics().stringWidth( parts[ 1 ] );
				int spacerWidth = g.getFontMetrics().stringWidth( XMLSerializer.b( (Object) "" ) );

				if ( selected )
				{
					g2.setColor( selectionBackground );
				}
				else
				{
					g2.setColor( alternateBackground );
				}
				// This fills from the badge area's left edge, less the spacer, to the right edge.
				// A width of 400, a ratingWidth of 112 and a spacer of 8 give x 280 and width 120.
				g2.fillRect( getWidth() - ratingWidth - spacerWidth, 0, ratingWidth + spacerWidth, getHeight() );

				Paint oldPaint = g2.getPaint();
				// The gradient runs only over the first half of gradientWidth. The paint's default
				// no-cycle mode then pads the rest with the solid colour. With a gradientWidth of
				// 10 and the column at 280, the fade covers x 270 to 275 and 275 to 280 is solid.
				LinearGradientPaint lgp = new LinearGradientPaint(
						getWidth() - ratingWidth - spacerWidth - gradientWidth,
						0.0f,
						getWidth() - ratingWidth - spacerWidth - gradientWidth / 2,
						0.0f,
						new float[] { 0.0f, 1.0f },
						new Color[] { selected ? transparentSelected : transparentBackground, selected ? selectionBackground : background } );
				g2.setPaint( lgp );
				g2.fill( new Rectangle2D.Double( getWidth() - ratingWidth - spacerWidth - gradientWidth, 0.0, gradientWidth, getHeight() ) );
				// The previous paint is restored so later setColor and drawing calls are not
				// tinted by the gradient.
				g2.setPaint( oldPaint );

				if ( selected )
				{
					g2.setColor( new Color( 100, 100, 100 ) );
					g2.drawLine( 0, 0, getWidth(), 0 );
					g2.drawLine( 0, getHeight() - 1, getWidth(), getHeight() - 1 );
				}

				g2.setColor( foreground );
				// The detail is right-aligned a scaled 5 pixels left of the badges, with its
				// baseline one scaled pixel above the label's.
				g2.drawString( parts[ 1 ], getWidth() - ratingWidth - textWidth - DisplayScale.current().scale( 5 ), getHeight() - rowY - DisplayScale.current().scale( 1 ) );
			}

			// Fields 2 to 8 map to badge slots 0 to 6. A row with fewer fields draws only the
			// leading slots.
			if ( parts.length > 2 )
			{
				drawRating( g2, 0, parts[ 2 ] );
			}
			if ( parts.length > 3 )
			{
				drawRating( g2, 1, parts[ 3 ] );
			}
			if ( parts.length > 4 )
			{
				drawRating( g2, 2, parts[ 4 ] );
			}
			if ( parts.length > 5 )
			{
				drawRating( g2, 3, parts[ 5 ] );
			}
			if ( parts.length > 6 )
			{
				drawRating( g2, 4, parts[ 6 ] );
			}
			if ( parts.length > 7 )
			{
				drawRating( g2, 5, parts[ 7 ] );
			}
			if ( parts.length > 8 )
			{
				drawRating( g2, 6, parts[ 8 ] );
			}
		}
	}

	/**
	 * Draws one square badge: a fill coloured by the parsed value, a border, and the slot's on or
	 * off image.
	 */
	public void drawRating( Graphics2D g, int index, String imageIndex )
	{
		// Slot 0 starts at the badge area's left edge. At scale 1 with a width of 400, slot 6 is
		// at x 384 and ends at the right edge.
		int x = this.getWidth() - ratingWidth + index * DisplayScale.current().scale( 16 );
		// The square's side is the cell height less rowY. A height of 20 with rowY 5 gives a
		// 15-pixel square at y 2.
		int size = this.getHeight() - rowY;

		// A value that is not numeric stays -1, which gets a dark grey fill and no image.
		int stars = -1;
		try
		{
			stars = Integer.parseInt( imageIndex );
		}
		catch ( NumberFormatException ex )
		{
		}

		if ( stars >= 1 )
		{
			g.setColor( new Color( 80, 100, 40 ) );
		}
		else if ( stars == 0 )
		{
			g.setColor( new Color( 75, 75, 75 ) );
		}
		else
		{
			g.setColor( Color.DARK_GRAY );
		}
		g.fillRect( x, rowY / 2, size, size );
		if ( imageIndex.equals(XMLSerializer.b( (Object) "" ) ))
		{
			g.setColor( new Color( 30, 30, 30 ) );
		}
		else
		{
			g.setColor( new Color( 10, 10, 10 ) );
		}
		g.drawRect( x, rowY / 2, size, size );

		if ( imageIndex.equals(DOMSerializer.b("") ))
		{
			g.setColor( foreground.darker() );
		}
		else
		{
			g.setColor( foreground );
		}

		// Per slot, 0 draws the off image, -1 draws nothing, and any other value draws the on
		// image. That includes negatives such as -3, whose fill is still dark grey.
		switch ( index )
		{
			case 0:
				switch ( stars )
				{
					case -1:
						break;
					case 0:
						g.drawImage( iconSet.image0Off, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
					default:
						g.drawImage( iconSet.image0On, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
				}
				break;
			case 1:
				switch ( stars )
				{
					case -1:
						break;
					case 0:
						g.drawImage( iconSet.image1Off, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
					default:
						g.drawImage( iconSet.image1On, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
				}
				break;
			case 2:
				switch ( stars )
				{
					case -1:
						break;
					case 0:
						g.drawImage( iconSet.image2Off, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
					default:
						g.drawImage( iconSet.image2On, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
				}
				break;
			case 3:
				switch ( stars )
				{
					case -1:
						break;
					case 0:
						g.drawImage( iconSet.image3Off, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
					default:
						g.drawImage( iconSet.image3On, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
				}
				break;
			case 4:
				switch ( stars )
				{
					case -1:
						break;
					case 0:
						g.drawImage( iconSet.image4Off, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
					default:
						g.drawImage( iconSet.image4On, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );

						// For slot 4, a value above 1 is written in bold in the square's lower
						// right corner. It is first drawn four times at diagonal one-pixel offsets
						// as a dark outline, then once on top. The caller's font is restored
						// afterwards.
						if ( stars > 1 )
						{
							Font f = g.getFont();
							g.setFont( g.getFont().deriveFont( DisplayScale.current().badgeFontSize() ) );
							g.setFont( g.getFont().deriveFont( 1 ) );
							int wt = g.getFontMetrics().stringWidth( stars + "" );

							// Shadow
							g.setColor( new Color( 40, 40, 40 ) );
							g.drawString( stars + "", x + size - wt - 1 + 1, size + 1 );
							g.drawString( stars + "", x + size - wt - 1 - 1, size - 1 );
							g.drawString( stars + "", x + size - wt - 1 + 1, size - 1 );
							g.drawString( stars + "", x + size - wt - 1 - 1, size + 1 );

							// Text
							g.setColor( new Color( 172, 165, 125 ) );
							g.drawString( stars + "", x + size - wt - 1, size );

							g.setFont( f );
						}
						break;
				}
				break;
			case 5:
				switch ( stars )
				{
					case -1:
						break;
					case 0:
						g.drawImage( iconSet.image5Off, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
					default:
						g.drawImage( iconSet.image5On, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
				}
				break;
			case 6:
				switch ( stars )
				{
					case -1:
						break;
					case 0:
						g.drawImage( iconSet.image6Off, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
					default:
						g.drawImage( iconSet.image6On, x + DisplayScale.current().scale( 1, .3f ), DisplayScale.current().scale( 3, .5f ), this );
						break;
				}
				break;
			default:
				break;
		}
	}

	@Override
	public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus )
	{
		// Passing leaf as false makes the superclass treat every node as a non-leaf when picking
		// its default icon. The icon may be replaced below.
		super.getTreeCellRendererComponent( tree, value, sel, expanded, false, row, hasFocus );
		// Only BaseTreeNode values set the enabled state here. Other values keep the state left by
		// the superclass call.
		if ( value instanceof BaseTreeNode )
		{
			if ( ( (BaseTreeNode) value ).isDisabled() )
			{
				setEnabled( false );
			}
			else
			{
				setEnabled( true );
			}
		}
		setFont( getFont().deriveFont( DisplayScale.current().treeFontSize() ) );
		if ( value instanceof FileNode )
		{
			// Without a main view, a scaled 400 is used as the width.
			int width = SolvaZoMain.mainView != null ? (int) ( SolvaZoMain.mainView.getViewWidth() - DisplayScale.current().scale( 25 ) ) : DisplayScale.current().scale( 400 );
			if ( iconSet.view.isRatingVisible() )
			{
				// Each depth level takes off 16 unscaled pixels. A width of 600 at depth 3 gives
				// 552.
				setPreferredSize( new Dimension( width - ( ( (FileNode) value ).getDepth() ) * 16, getPreferredSize().height ) );
				setMinimumSize( new Dimension( width - ( ( (FileNode) value ).getDepth() ) * 16, getPreferredSize().height ) );
			}
			FileNode node = (FileNode)value;

			// Icons are replaced only without native file icons or under a non-native look and
			// feel. The first matching test wins, so the text check comes before the root, drive
			// and folder checks.
			if (!Platform.hasNativeFileIcons() || !UIManager.getLookAndFeel().isNativeLookAndFeel())
			{
				if (getText().contains(XMLSerializer.b( (Object) "" )))
				{
					setIcon(iconSet.homeIcon);
				}
				else if (iconSet.view.getFileSystemView().isRoot(node.getFile()))
				{
					setIcon(iconSet.rootIcon);
				}
				else if (iconSet.view.getFileSystemView().isDrive(node.getFile()))
				{
					setIcon(iconSet.driveIcon);
				}
				else if (node.getFile().getName().contains(DOMSerializer.b("")))
				{
					setIcon(iconSet.folderIcon);
				}
				else
				{
					setIcon(iconSet.fileIcon);
				}

			}

			// The rating drives the extra text and the foreground colour. -1 marks the non-rating
			// mode.
			int type = 0;
			if ( iconSet.view.isRatingVisible() )
			{
				type = node.getRating();
			}
			else
			{
				type = -1;
			}

			FileSystemView fsv = FileSystemView.getFileSystemView();

			// A blank node label falls back to the file's path.
			String text = node.toString().trim().isEmpty() ? node.getFile().getPath() : node.toString();
			setText( text );
			// Drives are excluded. frameRate is read after updateFrameRate and must be non-zero,
			// or the divisions throw.
			if ( type > 0 && !fsv.isDrive( node.getFile() ) )
			{
				String time = XMLSerializer.b( (Object) "" );
				SolvaZoMain.updateFrameRate();
				int frameRate = SolvaZoMain.frameRate;
				int seconds = type / frameRate % 60;
				int minutes = type / frameRate / 60;
				String minutesText = "" + minutes;
				minutesText = minutesText.length() == 1 ? "" + minutesText : minutesText;
				String secondsText = "" + seconds;
				secondsText = secondsText.length() == 1 ? "" + secondsText : secondsText;
				time = minutesText + "" + secondsText;
				String frames = "" + type;
				if ( iconSet.view.isRatingVisible() )
				{
					// && binds tighter than ||, so this is (stars != 0 and status 1) or a non-zero
					// version.
					if ( node.getStars() != 0 && node.getMeta().getStatus() == 1 || node.getMeta().getVersion() != 0 )
					{
						// paint reads these values back by position, so the order here fixes which
						// badge slot each one fills.
						setText(text + "" + frames + "" + node.getMeta().getTitle() + "" + node.getMeta().getKeywords() + "" + node.getMeta().getCreator() + "" + node.getMeta().getDescription() + "" + node.getMeta().getRights() + "" + node.getMeta().getCopyright() + "" + node.getMeta().getVersion());
					}
					else
					{
						setText( text + "" + frames + "" + "" );
					}
				}
			}
			else if ( type == -1 && !fsv.isDrive( node.getFile() ) )
			{
			}

			// The colour uses the rating, or -1 in non-rating mode, and the unaugmented text.
			setForeground( this.iconSet.foregroundFor( type, text, isEnabled(), false ) );
			// The size and text changed above, so layout is invalidated and the cell repainted.
			this.invalidate();
			this.repaint();
		}
		return this;
	}

}
