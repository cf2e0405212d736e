/*
 * Builds a Swing theme by writing colors, insets, sizes, fonts, icons and painter objects into the
 * UI defaults, with nearly every key produced at run time by UiKeyResolver.decode or XmpWriter.b.
 * The icons are loaded once, during class initialization, through DisplayScale. applyTheme then
 * fills two layers: the developer layer through UIManager.put and the current look and feel's own
 * table through defaults.put. Many keys share a single painter, icon or font instance.
 * printPainters and printLookAndFeels only read the defaults and dump them to standard output for
 * inspection.
 */
package solvazo;

import com.drew.metadata.xmp.XmpWriter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import unnamed.ColorBevel;
import unnamed.ColorBorder;
import unnamed.ColorFill;
import unnamed.ColorWrapper;
import unnamed.UiKeyResolver;

/**
 * Holds only static members, so the icons are built when the class is first initialized, and every
 * method is called without an instance.
 */
public class ThemeSetup {

	/**
	 * This blank final and the seven others like it are each assigned exactly once, in the static
	 * block below, as the compiler requires.
	 */
	public static final ImageIcon iconSecondary;

	public static final ImageIcon iconCheck;

	/**
	 * Initialized inline. Java runs field initializers and static blocks in textual order, so this
	 * icon exists before the static block runs. The 16 is the size passed to DisplayScale. A
	 * relative resource name resolves against SolvaZoMain's package.
	 */
	public static final ImageIcon iconPrimary = new ImageIcon(DisplayScale.getInstance()
			.loadImage(SolvaZoMain.class.getResource(UiKeyResolver.decode("")), 16));

	public static final ImageIcon iconMenu;

	public static final ImageIcon iconInactive;

	public static final ImageIcon iconHover;

	/**
	 * Loaded inline and at the same size as iconPrimary, so it is also ready before the static
	 * block.
	 */
	public static final ImageIcon iconInfo = new ImageIcon(DisplayScale.getInstance()
			.loadImage(SolvaZoMain.class.getResource(XmpWriter.b("")), 16));

	public static final ImageIcon iconLoad;

	public static final ImageIcon iconExpand;

	public static final ImageIcon iconLock;

	static {
		// Each of the eight blank finals is loaded here at size 16. If any of these steps throws,
		// class initialization fails, and ThemeSetup cannot be used for the rest of the run.
		iconInactive = new ImageIcon(DisplayScale.getInstance().loadImage(SolvaZoMain.class.getResource(UiKeyResolver.decode("")), 16));
		iconHover = new ImageIcon(DisplayScale.getInstance().loadImage(SolvaZoMain.class.getResource(XmpWriter.b("")), 16));
		iconExpand = new ImageIcon(DisplayScale.getInstance().loadImage(SolvaZoMain.class.getResource(UiKeyResolver.decode("")), 16));
		iconCheck = new ImageIcon(DisplayScale.getInstance().loadImage(SolvaZoMain.class.getResource(XmpWriter.b("")), 16));
		iconLock = new ImageIcon(DisplayScale.getInstance().loadImage(SolvaZoMain.class.getResource(UiKeyResolver.decode("")), 16));
		iconMenu = new ImageIcon(DisplayScale.getInstance().loadImage(SolvaZoMain.class.getResource(XmpWriter.b("")), 16));
		iconSecondary = new ImageIcon(DisplayScale.getInstance().loadImage(SolvaZoMain.class.getResource(UiKeyResolver.decode("")), 16));
		iconLoad = new ImageIcon(DisplayScale.getInstance().loadImage(SolvaZoMain.class.getResource(XmpWriter.b("")), 16));
	}

	// Debug helper: lists the UI defaults that hold painters.
	public static void printPainters() {

		// The entry set is used only for its keys. Each value is fetched again through
		// UIManager.get, which checks the developer layer first, so a value set with UIManager.put
		// shows here in place of the look-and-feel one.
		Set<Map.Entry<Object, Object>> set = UIManager.getDefaults().entrySet();
		for (Map.Entry<Object, Object> entry : set) {
			Object key = entry.getKey();
			Object value = UIManager.get(key);
			// Printing the implementing class name shows which concrete painter answers each key.
			if (value != null && value instanceof Painter) {
				System.out.println(key + " " + ((Painter) value).getClass().getName());
			} else {
				// Any other non-null entry prints only its key, and only when the lower-cased key
				// contains the resolved string. The search string itself is not lower-cased, so
				// the match ignores case on the key side only.
				if (value != null && key.toString().toLowerCase().contains(UiKeyResolver.decode(""))) {
					System.out.println(key);
				}
			}
		}
	}

	/**
	 * Writes the whole theme in one pass. main is used only as the class whose getResource finds
	 * the per-call images, so a subclass of SolvaZoMain resolves relative names against its own
	 * package. Install the look and feel first: UIManager.setLookAndFeel replaces the table from
	 * getLookAndFeelDefaults, which discards the defaults.put entries, while UIManager.put entries
	 * survive the change. Components created earlier keep their old UI objects until they are
	 * updated.
	 */
	public static void applyTheme(final SolvaZoMain main) {
		try {

			// defaults is the current look and feel's own table. UIManager.put writes to a
			// separate developer layer that is checked first, so when both layers hold the same
			// key, the UIManager.put value wins.
			UIDefaults defaults = UIManager.getLookAndFeelDefaults();

			// The plain Color values in this run go to the developer layer, so they take
			// precedence over any look-and-feel entry with the same key.
			UIManager.put("", new Color(200, 200, 200));
			UIManager.put(XmpWriter.b(""), new Color(70, 70, 70));
			UIManager.put(UiKeyResolver.decode(""), new Color(30, 30, 30));
			UIManager.put(XmpWriter.b(""), new Color(50, 50, 50));
			// An alpha of 80 makes this blue about 31 percent opaque (80 / 255 ≈ 0.31), so what
			// lies beneath shows through.
			UIManager.put(UiKeyResolver.decode(""), new Color(20, 100, 150, 80));
			UIManager.put(XmpWriter.b(""), new Color(200, 170, 30));
			UIManager.put(UiKeyResolver.decode(""), new Color(40, 40, 40));
			UIManager.put(XmpWriter.b(""), new Color(80, 80, 80));
			UIManager.put(UiKeyResolver.decode(""), new Color(20, 100, 150));
			// An alpha of 120 gives about 47 percent opacity (120 / 255 ≈ 0.47).
			UIManager.put(XmpWriter.b(""), new Color(120, 120, 120, 120));
			UIManager.put(UiKeyResolver.decode(""), new Color(90, 90, 90));
			UIManager.put(XmpWriter.b(""), new Color(60, 60, 60));
			UIManager.put(UiKeyResolver.decode(""), new Color(50, 50, 50));
			UIManager.put(XmpWriter.b(""), new Color(60, 60, 60));

			// Within one table, a later put to the same key replaces an earlier one. If two of
			// these calls resolve to the same key, only the last value stays.
			defaults.put(UiKeyResolver.decode(""), new ColorWrapper(new Color(60, 60, 60)));
			defaults.put(XmpWriter.b(""), new Color(220, 220, 220));
			defaults.put(UiKeyResolver.decode(""), new Color(190, 190, 190));
			defaults.put(XmpWriter.b(""), new Color(120, 120, 120));
			defaults.put(UiKeyResolver.decode(""), new ColorWrapper(new Color(70, 130, 175)));
			defaults.put(XmpWriter.b(""), new Color(220, 220, 220));
			defaults.put(UiKeyResolver.decode(""), new Color(90, 150, 195));
			defaults.put(XmpWriter.b(""), new Color(150, 150, 150));
			defaults.put(UiKeyResolver.decode(""), new Color(130, 130, 130));
			defaults.put(XmpWriter.b(""), new ColorWrapper(new Color(70, 130, 175)));
			defaults.put(UiKeyResolver.decode(""), new ColorWrapper(new Color(50, 50, 50)));
			defaults.put(XmpWriter.b(""), new ColorBevel(new Color(50, 50, 50)));

			// Insets take top, left, bottom, right. This gives scale(2) vertically and scale(4)
			// horizontally, with each side scaled by its own call. If scale returned its argument
			// unchanged, this would be 2 and 4.
			defaults.put(UiKeyResolver.decode(""), new Insets(DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(4),
					DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(4)));
			defaults.put(XmpWriter.b(""), new Insets(DisplayScale.getInstance().scale(1), DisplayScale.getInstance().scale(4),
					DisplayScale.getInstance().scale(1), DisplayScale.getInstance().scale(4)));
			defaults.put(UiKeyResolver.decode(""), new Insets(DisplayScale.getInstance().scale(3), DisplayScale.getInstance().scale(6), DisplayScale.getInstance().scale(3),
					DisplayScale.getInstance().scale(6)));
			defaults.put(XmpWriter.b(""), new Insets(DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2),
					DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2)));
			defaults.put(UiKeyResolver.decode(""), new Insets(DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2),
					DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2)));

			defaults.put(XmpWriter.b(""), new SeparatorPainter());

			// Each icon instance here was loaded once, at class initialization, and is shared by
			// every key it is put under, so no image is loaded again when this method runs.
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconPrimary);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconInactive);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconPrimary);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconPrimary);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconExpand);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconHover);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconExpand);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconHover);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconExpand);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconPrimary);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconHover);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconExpand);

			// iconInfo serves three keys and iconMenu one.
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconInfo);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconInfo);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconInfo);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconMenu);

			// These thirteen keys share just two icons, iconCheck and iconLock.
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconCheck);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconCheck);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconLock);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconCheck);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconLock);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconLock);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconLock);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconCheck);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconLock);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconCheck);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconLock);
			UIManager.put(XmpWriter.b(""), ThemeSetup.iconLock);
			UIManager.put(UiKeyResolver.decode(""), ThemeSetup.iconLock);

			// One ButtonPainter and one FocusRingPainter are each registered under three keys with
			// UIManager.put and three more with defaults.put. All twelve entries therefore point
			// to the same two objects.
			Painter buttonPainter = new ButtonPainter();
			Painter focusPainter = new FocusRingPainter();
			UIManager.put(XmpWriter.b(""), buttonPainter);
			UIManager.put(UiKeyResolver.decode(""), focusPainter);
			UIManager.put(XmpWriter.b(""), buttonPainter);
			UIManager.put(UiKeyResolver.decode(""), focusPainter);
			UIManager.put(XmpWriter.b(""), buttonPainter);
			UIManager.put(UiKeyResolver.decode(""), focusPainter);

			defaults.put(XmpWriter.b(""), Color.LIGHT_GRAY);
			defaults.put(UiKeyResolver.decode(""), Color.DARK_GRAY);
			defaults.put(XmpWriter.b(""), buttonPainter);
			defaults.put(UiKeyResolver.decode(""), focusPainter);
			defaults.put(XmpWriter.b(""), buttonPainter);
			defaults.put(UiKeyResolver.decode(""), focusPainter);
			defaults.put(XmpWriter.b(""), buttonPainter);
			defaults.put(UiKeyResolver.decode(""), focusPainter);

			// One instance of each painter is shared: listBackground under eighteen keys,
			// scrollThumbPainter under two, and menuBackground under eight.
			Painter listBackground = new ListPainter();
			Painter menuBackground = new TabPainter();
			Painter scrollThumbPainter = new ScrollPainter();
			defaults.put(XmpWriter.b(""), listBackground);
			defaults.put(UiKeyResolver.decode(""), listBackground);
			defaults.put(XmpWriter.b(""), listBackground);
			defaults.put(UiKeyResolver.decode(""), listBackground);
			defaults.put(XmpWriter.b(""), listBackground);
			defaults.put(UiKeyResolver.decode(""), listBackground);
			defaults.put(XmpWriter.b(""), listBackground);
			defaults.put(UiKeyResolver.decode(""), listBackground);
			defaults.put(XmpWriter.b(""), listBackground);
			defaults.put(UiKeyResolver.decode(""), listBackground);
			defaults.put(XmpWriter.b(""), listBackground);
			defaults.put(UiKeyResolver.decode(""), listBackground);
			defaults.put(XmpWriter.b(""), listBackground);
			defaults.put(UiKeyResolver.decode(""), listBackground);
			defaults.put(XmpWriter.b(""), listBackground);
			defaults.put(UiKeyResolver.decode(""), listBackground);
			defaults.put(XmpWriter.b(""), listBackground);
			defaults.put(UiKeyResolver.decode(""), listBackground);

			defaults.put(XmpWriter.b(""), scrollThumbPainter);
			defaults.put(UiKeyResolver.decode(""), scrollThumbPainter);

			defaults.put(XmpWriter.b(""), menuBackground);
			defaults.put(UiKeyResolver.decode(""), menuBackground);
			defaults.put(XmpWriter.b(""), menuBackground);
			defaults.put(UiKeyResolver.decode(""), menuBackground);
			defaults.put(XmpWriter.b(""), menuBackground);
			defaults.put(UiKeyResolver.decode(""), menuBackground);
			defaults.put(XmpWriter.b(""), menuBackground);
			defaults.put(UiKeyResolver.decode(""), menuBackground);

			// These images are loaded with base 10 and factor 1.0. They resolve against main's
			// runtime class, not SolvaZoMain.class as the static icons do.
			BufferedImage stretchedImage = DisplayScale.getInstance().loadImageWithFactor(main.getClass().getResource(XmpWriter.b("")), 10, 1.0f);
			BufferedImage centeredImage = DisplayScale.getInstance().loadImageWithFactor(main.getClass().getResource(UiKeyResolver.decode("")), 10, 1.0f);
			BufferedImage sliderImage = DisplayScale.getInstance().loadImageWithFactor(main.getClass().getResource(XmpWriter.b("")), 10, 1.0f);
			BufferedImage textFieldImage = DisplayScale.getInstance().loadImageWithFactor(main.getClass().getResource(UiKeyResolver.decode("")), 10, 1.0f);
			BufferedImage checkImage = DisplayScale.getInstance().loadImageWithFactor(main.getClass().getResource(XmpWriter.b("")), 10, 1.0f);
			BufferedImage arrowImage = DisplayScale.getInstance().loadImageWithFactor(main.getClass().getResource(UiKeyResolver.decode("")), 10, 1.0f);
			// Each image built above goes into exactly one painter. MenuPainter is the only
			// painter in this group built without an image.
			Painter selectedMenuPainter = new MenuPainter();
			Painter stretchedPainter = new ImagePainter(stretchedImage);
			Painter centeredPainter = new CenteredImagePainter(centeredImage);
			Painter sliderPainter = new SliderPainter(sliderImage);
			Painter textFieldPainter = new TextFieldPainter(textFieldImage);
			Painter checkPainter = new CheckPainter(checkImage);
			Painter arrowPainter = new ArrowPainter(arrowImage);
			defaults.put(XmpWriter.b(""), DisplayScale.getInstance().scaleWithFactor(12, 1.0f));
			defaults.put(UiKeyResolver.decode(""), DisplayScale.getInstance().scaleWithFactor(12, 1.0f));
			defaults.put(XmpWriter.b(""), stretchedPainter);
			defaults.put(UiKeyResolver.decode(""), sliderPainter);
			// checkPainter is registered under three keys, and arrowPainter under three more
			// below.
			defaults.put(XmpWriter.b(""), checkPainter);
			defaults.put(UiKeyResolver.decode(""), checkPainter);
			defaults.put(XmpWriter.b(""), checkPainter);
			defaults.put(UiKeyResolver.decode(""), centeredPainter);
			defaults.put(XmpWriter.b(""), textFieldPainter);
			defaults.put(UiKeyResolver.decode(""), arrowPainter);
			defaults.put(XmpWriter.b(""), arrowPainter);
			defaults.put(UiKeyResolver.decode(""), arrowPainter);
			// UIDefaults.put with a null value removes the key instead of storing null. These ten
			// calls delete look-and-feel entries, so a later UIManager.get for them falls through
			// to the system defaults, or returns null if there is none.
			defaults.put(XmpWriter.b(""), null);
			defaults.put(UiKeyResolver.decode(""), null);
			defaults.put(XmpWriter.b(""), null);
			defaults.put(UiKeyResolver.decode(""), null);
			defaults.put(XmpWriter.b(""), null);
			defaults.put(UiKeyResolver.decode(""), null);
			defaults.put(XmpWriter.b(""), null);
			defaults.put(UiKeyResolver.decode(""), null);
			defaults.put(XmpWriter.b(""), null);
			defaults.put(UiKeyResolver.decode(""), null);
			// Scaled insets of 2 on every side.
			defaults.put(XmpWriter.b(""), new Insets(DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2),
					DisplayScale.getInstance().scale(2), DisplayScale.getInstance().scale(2)));
			// The same MenuPainter instance covers five keys.
			defaults.put(UiKeyResolver.decode(""), selectedMenuPainter);
			defaults.put(XmpWriter.b(""), selectedMenuPainter);
			defaults.put(UiKeyResolver.decode(""), selectedMenuPainter);
			defaults.put(XmpWriter.b(""), selectedMenuPainter);
			defaults.put(UiKeyResolver.decode(""), selectedMenuPainter);

			// Both images use size 15, and the two size entries below store scale(15), so the
			// stored size and the images come from the same base.
			BufferedImage trackImage = DisplayScale.getInstance().loadImage(main.getClass().getResource(XmpWriter.b("")), 15);
			BufferedImage thumbImage = DisplayScale.getInstance().loadImage(main.getClass().getResource(UiKeyResolver.decode("")), 15);
			defaults.put(XmpWriter.b(""), DisplayScale.getInstance().scale(15));
			defaults.put(UiKeyResolver.decode(""), DisplayScale.getInstance().scale(15));
			Painter imageBackgroundPainter = new ImageBackgroundPainter(trackImage);
			Painter imageForegroundPainter = new ImageForegroundPainter(thumbImage);
			// imageForegroundPainter gets one key, and imageBackgroundPainter is shared by six.
			defaults.put(XmpWriter.b(""), imageForegroundPainter);
			defaults.put(UiKeyResolver.decode(""), imageBackgroundPainter);
			defaults.put(XmpWriter.b(""), imageBackgroundPainter);
			defaults.put(UiKeyResolver.decode(""), imageBackgroundPainter);
			defaults.put(XmpWriter.b(""), imageBackgroundPainter);
			defaults.put(UiKeyResolver.decode(""), imageBackgroundPainter);
			defaults.put(XmpWriter.b(""), imageBackgroundPainter);

			// One flat and one outline painter, each under a single key.
			Painter flatPainter = new FlatPainter();
			Painter outlinePainter = new OutlinePainter();
			defaults.put(UiKeyResolver.decode(""), flatPainter);
			defaults.put(XmpWriter.b(""), outlinePainter);

			// Unlike the static icons, these size-8 icons are loaded again on every call of
			// applyTheme.
			ImageIcon smallIcon = new ImageIcon(DisplayScale.getInstance().loadImage(main.getClass().getResource(UiKeyResolver.decode("")), 8));
			ImageIcon smallIconSecondary = new ImageIcon(DisplayScale.getInstance().loadImage(main.getClass().getResource(XmpWriter.b("")), 8));
			defaults.put(UiKeyResolver.decode(""), smallIcon);
			defaults.put(XmpWriter.b(""), smallIconSecondary);
			// 12 is stored as a plain int, not scaled, unlike the DisplayScale values around it.
			defaults.put(UiKeyResolver.decode(""), 12);
			// Scaled from base 4 with factor 0.7.
			defaults.put(XmpWriter.b(""), DisplayScale.getInstance().scaleWithFactor(4, 0.7f));

			// A long run of ColorFill values in grays from 70 to 120. One plain Color(150, 150,
			// 150) sits inside the run, so that key gets a Color rather than a ColorFill.
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(110, 110, 110)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(110, 110, 110)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(110, 110, 110)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(90, 90, 90)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(120, 120, 120)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(90, 90, 90)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(90, 90, 90)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(90, 90, 90)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(120, 120, 120)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(90, 90, 90)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(80, 80, 80)));
			defaults.put(XmpWriter.b(""), new Color(150, 150, 150));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(105, 105, 105)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(105, 105, 105)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(110, 110, 110)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(110, 110, 110)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(110, 110, 110)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(90, 90, 90)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(120, 120, 120)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(90, 90, 90)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(90, 90, 90)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(90, 90, 90)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(120, 120, 120)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(70, 70, 70)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(70, 70, 70)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(80, 80, 80)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(80, 80, 80)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(105, 105, 105)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(80, 80, 80)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(105, 105, 105)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(70, 70, 70)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(70, 70, 70)));
			defaults.put(UiKeyResolver.decode(""), new ColorFill(new Color(70, 70, 70)));
			defaults.put(XmpWriter.b(""), new ColorFill(new Color(80, 80, 80)));
			// The two nulls remove their keys, as above, and the next entry stores a Boolean.
			defaults.put(UiKeyResolver.decode(""), null);
			defaults.put(XmpWriter.b(""), null);
			defaults.put(UiKeyResolver.decode(""), true);
			// ColorBevel and ColorBorder values follow, using grays from 50 to 100.
			defaults.put(XmpWriter.b(""), new ColorBevel(new Color(50, 50, 50)));
			defaults.put(UiKeyResolver.decode(""), new ColorBevel(new Color(50, 50, 50)));
			defaults.put(XmpWriter.b(""), new ColorBorder(new Color(90, 90, 90)));
			defaults.put(UiKeyResolver.decode(""), new ColorBorder(new Color(100, 100, 100)));
			defaults.put(XmpWriter.b(""), new ColorBorder(new Color(100, 100, 100)));
			defaults.put(UiKeyResolver.decode(""), new ColorBorder(new Color(60, 60, 60)));
			// Insets of zero on every side, and two unscaled zero integers.
			defaults.put(XmpWriter.b(""), new Insets(0, 0, 0, 0));
			defaults.put(UiKeyResolver.decode(""), 0);
			defaults.put(XmpWriter.b(""), 0);
			defaults.put(UiKeyResolver.decode(""), new ColorBevel(new Color(70, 70, 70)));
			defaults.put(XmpWriter.b(""), new ColorBevel(new Color(70, 70, 70)));
			defaults.put(UiKeyResolver.decode(""), new ColorBevel(new Color(70, 70, 70)));
			defaults.put(XmpWriter.b(""), new ColorBevel(new Color(70, 70, 70)));
			// Dimension takes width then height, here scale(29) by scale(35).
			defaults.put(UiKeyResolver.decode(""), new Dimension(DisplayScale.getInstance().scale(29), DisplayScale.getInstance().scale(35)));
			// Scaled from base 10 with factor 0.3.
			defaults.put(XmpWriter.b(""), DisplayScale.getInstance().scaleWithFactor(10, 0.3f));
			defaults.put(UiKeyResolver.decode(""), 0);

			// Both entries get the standard red constant, in the developer layer.
			UIManager.put(XmpWriter.b(""), Color.RED);
			UIManager.put(UiKeyResolver.decode(""), Color.RED);
			// This ColorWrapper goes through UIManager.put, unlike the earlier ones that went into
			// the look-and-feel table.
			UIManager.put(XmpWriter.b(""), new ColorWrapper(new Color(50, 50, 50)));

			// The popup painter and the checkbox painter below each cover two keys.
			Painter popupPainter = new PopupPainter();
			defaults.put(UiKeyResolver.decode(""), popupPainter);
			defaults.put(XmpWriter.b(""), popupPainter);

			Painter checkboxPainter = new CheckBoxPainter();
			defaults.put(UiKeyResolver.decode(""), checkboxPainter);
			defaults.put(XmpWriter.b(""), checkboxPainter);

			// Both keys get the same value, scaled from base 6 with factor 0.5.
			defaults.put(UiKeyResolver.decode(""), DisplayScale.getInstance().scaleWithFactor(6, 0.5f));
			defaults.put(XmpWriter.b(""), DisplayScale.getInstance().scaleWithFactor(6, 0.5f));

			// One header painter serves two keys, and the insets below give scale(5) vertically
			// and scale(8) horizontally.
			Painter tableHeaderPainter = new TableHeaderPainter();
			defaults.put(UiKeyResolver.decode(""), tableHeaderPainter);
			defaults.put(XmpWriter.b(""), tableHeaderPainter);
			defaults.put(UiKeyResolver.decode(""),
					new Insets(DisplayScale.getInstance().scale(5), DisplayScale.getInstance().scale(8), DisplayScale.getInstance().scale(5), DisplayScale.getInstance().scale(8)));

			// A temporary JLabel supplies whatever label font the defaults hold at this point.
			// Only its style is reused below: the family names come from the resolved strings, and
			// the sizes come from DisplayScale.
			JLabel label = new JLabel();
			Font font = label.getFont();

			// The (int) cast drops any fraction of the size, so 11.8 would become 11.
			FontUIResource small = new FontUIResource(XmpWriter.b(""), font.getStyle(), (int) DisplayScale.getInstance().getSmallFontSize());
			FontUIResource medium = new FontUIResource(UiKeyResolver.decode(""), font.getStyle(), (int) DisplayScale.getInstance().getMediumFontSize());
			new FontUIResource(XmpWriter.b(""), font.getStyle(), (int) DisplayScale.getInstance().getLargeFontSize());
			FontUIResource bigBold = new FontUIResource(UiKeyResolver.decode(""), font.getStyle(), (int) DisplayScale.getInstance().getBigFontSize());

			// small and medium are shared across many keys. Being FontUIResource values, they
			// count as UI-supplied, so a look-and-feel update may replace them on a component,
			// whereas a plain Font set directly on a component is kept.
			UIManager.put(XmpWriter.b(""), small);
			UIManager.put(UiKeyResolver.decode(""), small);
			UIManager.put(XmpWriter.b(""), small);
			UIManager.put(UiKeyResolver.decode(""), medium);
			UIManager.put(XmpWriter.b(""), small);
			UIManager.put(UiKeyResolver.decode(""), small);
			UIManager.put(XmpWriter.b(""), medium);
			UIManager.put(UiKeyResolver.decode(""), medium);
			UIManager.put(XmpWriter.b(""), small);

			// The same light red goes into the look-and-feel table under three keys.
			defaults.put(UiKeyResolver.decode(""), new Color(255, 80, 80));
			defaults.put(XmpWriter.b(""), new Color(255, 80, 80));
			defaults.put(UiKeyResolver.decode(""), new Color(255, 80, 80));

			// This entry's value is a String from UiKeyResolver.decode, not a color or font.
			UIManager.put(XmpWriter.b(""), UiKeyResolver.decode(""));

			UIManager.put(XmpWriter.b(""), medium);
			UIManager.put(UiKeyResolver.decode(""), small);
			UIManager.put(XmpWriter.b(""), small);
			UIManager.put(UiKeyResolver.decode(""), small);
			UIManager.put(XmpWriter.b(""), small);
			UIManager.put(UiKeyResolver.decode(""), small);
			UIManager.put(XmpWriter.b(""), medium);
			UIManager.put(UiKeyResolver.decode(""), medium);
			UIManager.put(XmpWriter.b(""), bigBold);

			// bigBold is also placed in the look-and-feel table, in addition to the UIManager.put
			// entry above.
			defaults.put(UiKeyResolver.decode(""), bigBold);

			UIManager.put(XmpWriter.b(""), small);
			UIManager.put(UiKeyResolver.decode(""), medium);
			UIManager.put(XmpWriter.b(""), small);
			UIManager.put(UiKeyResolver.decode(""), small);
			UIManager.put(XmpWriter.b(""), medium);
			UIManager.put(UiKeyResolver.decode(""), medium);
			// A Boolean entry inside the run of font entries.
			UIManager.put(XmpWriter.b(""), true);
			UIManager.put(UiKeyResolver.decode(""), medium);
			UIManager.put(XmpWriter.b(""), medium);
			UIManager.put(UiKeyResolver.decode(""), medium);
			UIManager.put(XmpWriter.b(""), medium);
			UIManager.put(UiKeyResolver.decode(""), small);
			UIManager.put(XmpWriter.b(""), medium);
			UIManager.put(UiKeyResolver.decode(""), medium);
			UIManager.put(XmpWriter.b(""), medium);
			UIManager.put(UiKeyResolver.decode(""), medium);

			// An alpha of 100 gives about 39 percent opacity (100 / 255 ≈ 0.39). The next color
			// has alpha 0, so it is fully transparent.
			UIManager.put(XmpWriter.b(""), new Color(255, 100, 100, 100));
			UIManager.put(UiKeyResolver.decode(""), new Color(100, 100, 100, 0));
			UIManager.put(XmpWriter.b(""), small);
			UIManager.put(UiKeyResolver.decode(""), small);

		} catch (final Exception e) {
			// Any exception stops the remaining steps, but everything written before it stays in
			// place, so the theme can end up only partly applied. The stack trace is printed and
			// the method returns normally, without rethrowing.
			e.printStackTrace();
		}
	}

	// Debug helper: prints the installed look and feels and all known default keys.
	public static void printLookAndFeels() {
		UIManager.LookAndFeelInfo[] infos = UIManager.getInstalledLookAndFeels();

		// The TreeSet both sorts the key names and keeps one copy of each.
		SortedSet names = new TreeSet();
		for (UIManager.LookAndFeelInfo info : infos) {
			System.out.println("" + info.getName());
			// getDefaults returns the currently active defaults on every pass, not those of the
			// look and feel being listed. Each pass therefore adds the same keys, and the set
			// keeps one sorted copy. With no installed look and feels, the set stays empty.
			UIDefaults defaults = UIManager.getDefaults();

			Enumeration keys = defaults.keys();
			while (keys.hasMoreElements()) {
				// Each key is added by its toString text, so non-String keys are included too, and
				// keys with equal text merge into one line.
				names.add(keys.nextElement().toString());
			}

		}

		System.out.println();
		// A blank line and a header separate the look-and-feel names from the sorted key list.
		System.out.println(XmpWriter.b(""));
		Iterator namesIt = names.iterator();
		while (namesIt.hasNext()) {
			// The cast always holds, because only toString results were added to the set.
			System.out.println((String) namesIt.next());
		}
	}

}
