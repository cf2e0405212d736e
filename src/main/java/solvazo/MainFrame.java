/*
 * Builds and runs the main window around one shared PhotoList: the table model, the preview and
 * the chart all read the list in photoList, and setPhotos swaps that list and resets the slider,
 * selection and columns to match. Commands from the menu, the toolbar and the folder browser
 * either act at once on the event thread (selection, undo snapshots, column edits, brightness
 * measuring) or hand a SwingWorker to Tasks, which records it by name and queues it on the shared
 * TaskQueue. Static entry points such as setProgress and the instance field let workers on other
 * threads post status updates, which reach Swing through invokeLater. Many methods are thin
 * aliases that forward to refreshView, setPhotos or openFolder, so a change to those few changes
 * every alias too. The nested static classes hold the window's helpers (playback timer, undo
 * stacks, task registry, chart and memory graph), most of them reaching the window through the
 * frame they are given or the static instance.
 */
package solvazo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

import solvazo.photo.Photo;
import solvazo.photo.PhotoFileFilter;
import solvazo.photo.PhotoList;
import solvazo.photo.PhotoView;
import unnamed.BackgroundTask;
import unnamed.CheckMenuItem;
import unnamed.ColumnDefinitions;
import unnamed.ColumnHeaderRenderer;
import unnamed.ClickableHeaderRenderer;
import unnamed.DarkTableCellRenderer;
import unnamed.Dialogs;
import unnamed.FileChooser;
import unnamed.FolderSettings;
import unnamed.PhotoTableCellRenderer;
import unnamed.SmoothingAction;
import unnamed.StringKeys;
import unnamed.TaskQueue;
import unnamed.Triangle;
import unnamed.ToggleView;

/**
 * The main window: the photo table, the preview, the chart of the values, the paired controls,
 * the menu and toolbar of CommandActions, the status line with its progress bar and the log.
 */
public class MainFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * log, logger and LOG are one logger under three names; failures from openLink, copyFiles, the
	 * converter and the ExifTool reading go through it, and LogAppender mirrors whatever reaches
	 * the root logger into logArea.
	 */
	public static final Logger log = Logger.getLogger(MainFrame.class), logger = log, LOG = log;
	/**
	 * Set first thing in the constructor and read by the static status methods, by Playback.stop
	 * and by UndoManager.execute; it is null until a MainFrame exists, so setProgress calls made
	 * before that are dropped.
	 */
	public static MainFrame instance;
	/**
	 * Sizes here go through DisplayScale so they grow with the screen scaling; borderSize pads the
	 * status line on its left and right.
	 */
	public static final int borderSize = DisplayScale.getInstance().scale(10);
	/**
	 * Number of memory samples MemoryGraph spreads over its width: sample i, counted from the
	 * newest, sits i * width / 120 pixels left of the right edge.
	 */
	public static final int historySize = 120;
	/**
	 * dataWidth is the width the static block below gives every table column before the three
	 * exceptions.
	 */
	public static final int dataWidth = DisplayScale.getInstance().scale(70), emptyWidth = DisplayScale.getInstance().scale(30);
	/** Preferred widths of the table's columns. */
	public static final int[] columnWidths = new int[PhotoTableModel.columnOffset + Photo.columnCount];
	static {
		// Every column starts at dataWidth; the three assignments below then override columns 0, 1
		// and 5, so the array must hold at least six entries or class loading fails.
		java.util.Arrays.fill(columnWidths, dataWidth);
		columnWidths[0] = DisplayScale.getInstance().scale(35);
		columnWidths[1] = DisplayScale.getInstance().scale(180);
		columnWidths[5] = DisplayScale.getInstance().scale(90);
	}
	/**
	 * Header column last clicked, or -1 before any click; applyOffset only uses it when it is at
	 * least PhotoTableModel.offset.
	 */
	public static int clickedColumn = -1;
	/**
	 * Flags shared by the whole program; prepareFolderChange sets folderChanging, and
	 * Playback.start and stop set running, since Playback has no field of that name.
	 */
	public static boolean folderChanging, unsavedChanges, warned, running;
	/**
	 * The folder browser that installBrowser places beside the table; it must be set before that
	 * method runs, and several methods here check it for null before use.
	 */
	public static FileChooser fileChooser;
	/**
	 * The source and target choosers of the copy dialog; being static, they keep their folders
	 * from one opening of that dialog to the next.
	 */
	public static final FileBrowser fileBrowser = new FileBrowser();
	/** Windows that close with the main window. */
	public static final List<Window> jobQueue = new ArrayList<>();
	/**
	 * One Tasks registry under three names; every menu task and much of the background work
	 * started in this class goes through it, so it is tracked by name.
	 */
	public static final Tasks jobs = new Tasks(), taskTracker = jobs, taskRunner = jobs;
	/**
	 * One Playback under two names; setPlaying starts and stops it.
	 */
	public static final Playback playback = new Playback(), state = playback;
	/**
	 * Undo and redo stacks of the photo values; applyColumn and resetColumn push a snapshot before
	 * they change anything.
	 */
	public static final UndoManager undoManager = new UndoManager();
	/**
	 * Set to refreshView by the constructor, so code that holds only this static field can redraw
	 * the window.
	 */
	public static Runnable refreshHandler;
	/**
	 * mainPanel holds the table in its centre and, once installBrowser runs, the folder browser on
	 * its west side; sidePanel holds the preview, the view toggle and the chart. Both are static,
	 * so they exist apart from any frame.
	 */
	public static final JPanel mainPanel = new JPanel(new BorderLayout()), sidePanel = new JPanel(new BorderLayout());

	public final SolvaZoMain main;
	/**
	 * The program-wide queue; every worker started here ends up in it, whether submitted directly
	 * or through Tasks.
	 */
	public final TaskQueue taskQueue = TaskQueue.getInstance();
	/**
	 * Handed to FileLoadWorker, LoadTask, ExportWorker and EncodeTask; loadFiles reads the list a
	 * finished load left in host.loaded.
	 */
	public final ProgressHost host;
	/**
	 * The shown sequence; photos is a second name that setPhotos and BatchProcessor.process assign
	 * together with photoList.
	 */
	public PhotoList photoList = new PhotoList(), photos = photoList;
	/** The list a running load fills. */
	public PhotoList photoLoader;
	public final PhotoTableModel tableModel;
	/**
	 * table is the same PhotoTable as photoTable.
	 */
	public final PhotoTable photoTable, table;
	/**
	 * The preview; its photos field is set to the shown list wherever that list changes, and
	 * showRow draws the slider's row.
	 */
	public final PhotoView imageView;
	/**
	 * Draws the VALUE and SMOOTHED columns of photoList; every full refresh repaints it.
	 */
	public final Chart chart = new Chart(this);
	/**
	 * graphPanel draws the samples in history at the right end of the status line.
	 */
	public final JPanel graphPanel = new MemoryGraph(this), overlay = new JPanel();
	/**
	 * Memory samples, newest last; MemoryGraph reads them from the end, and samples older than
	 * historySize steps fall off its left edge.
	 */
	public final List<Long> history = new ArrayList<>();
	/**
	 * statusLabel starts as a single space so the status line keeps its height while empty;
	 * setStatusLine keeps to the same rule.
	 */
	public final JLabel memoryLabel = new JLabel(), maxLabel = new JLabel(), statusLabel = new JLabel(" "),
			progressLabel = new JLabel(), playLabel = new JLabel(), timerLabel = new JLabel(), statusIcon = new JLabel();
	/**
	 * Hidden until setStatusLine is called with a positive maximum.
	 */
	public final ProgressBar progressBar = new ProgressBar();
	/**
	 * Read-only log text; LogAppender appends every root-logger event to it on the event thread.
	 */
	public final JTextArea logArea = new JTextArea();
	/**
	 * Sized in buildLayout but not added to the window's layout there; showLog shows it in a
	 * dialog.
	 */
	final JScrollPane logPane = new JScrollPane(logArea);
	/**
	 * Picks the previewed row: its range is 0 to size - 1 of photoList, kept by setPhotos,
	 * selectIndex and updateSliders; the other two names are the same slider.
	 */
	public final JSlider frameSlider = new JSlider(0, 0, 0), rowSlider = frameSlider, slider = frameSlider;
	public final Toolbar toolbar;
	public final Actions actions = new Actions();
	/**
	 * Paired slider-and-toggle groups; wireTwins puts one listener on each control so that a
	 * change on one group can be copied to its twin.
	 */
	public final Controls primaryView = new Controls(), secondaryView = new Controls(), viewPanel = new Controls(),
			playbackBar = new Controls(), secondaryPlaybackBar = new Controls(), previewControls = new Controls(),
			viewSwitch = new Controls();
	final Controls leftPanel = new Controls(), rightPanel = new Controls(), sidePanelControls = new Controls(),
			syncControls = new Controls(), zoomControls = new Controls(), stateControls = new Controls(),
			controlPanel = new Controls();
	final SliderPanels sliderPanels = new SliderPanels();
	/**
	 * playButton is the toggle of playbackBar and playToggle is the same button; the toolbar adds
	 * it to the bar and sets its text.
	 */
	public final JToggleButton playButton = playbackBar.toggle, processToggle = new JToggleButton(),
			highQualityToggle = new JToggleButton(), modeToggle = new JToggleButton(), rangeModeButton = new JToggleButton(),
			busyToggle = new JToggleButton(), animationToggle = new JToggleButton(), playToggle = playButton,
			windowToggle = new JToggleButton();
	public final JButton reloadButton = new JButton(), removeButton = new JButton(), processAllButton = new JButton();
	public final JCheckBox reloadCheck = new JCheckBox(), filterCheck = new JCheckBox();
	/**
	 * Popup of column checkboxes that buildTable fills, one per ColumnDefinitions entry.
	 */
	public final JPopupMenu headerMenu = new JPopupMenu();
	public final Icons icons = new Icons();
	/**
	 * The helpers below are built during field initialisation, before the constructor body sets
	 * tableModel and host; their constructors only store the frame, so that early moment does not
	 * matter.
	 */
	public final Session session = new Session(this);
	public final Navigator navigator = new Navigator(this);
	public final LocationBox locationBox = new LocationBox();
	public final FolderLoader folderLoader = new FolderLoader(this), sequenceActions = folderLoader;
	public final Store store = new Store(this);
	public final RowSelection rowSelection = new RowSelection(this);
	public final ToggleState toggleState = new ToggleState(this);
	public final BatchProcessor batchProcessor = new BatchProcessor(this);
	public final Converter converter = new Converter();
	public final RenderQueue renderQueue = new RenderQueue(this);
	public final Processor processor = new Processor(this);
	public final MetadataReader metadataReader = new MetadataReader();
	public final ProgressView progress = new ProgressView(this);
	/**
	 * The same browser as fileChooser under three names, assigned by installBrowser.
	 */
	public FileChooser fileTree, folderTree, treeView;
	/**
	 * defaultRenderer serves Object and Integer cells and doubleRenderer Double cells; the
	 * constructor builds the other two.
	 */
	public TableCellRenderer defaultRenderer = new DarkTableCellRenderer(), doubleRenderer, emptyRenderer;
	/**
	 * Built on the first showHelp and reused afterwards.
	 */
	public JFrame helpWindow;
	public JDialog optionsDialog;
	public File defaultProfileFile;
	public String currentPath;
	public BackgroundTask<?, ?> currentTask;
	public BackgroundTask<?, ?> progressTask, optionWorker, playbackTask;
	/**
	 * Mirrors the Measure contrast menu option; apply(PhotoList) measures contrast only while it
	 * is selected.
	 */
	public final JCheckBox optionBox = new JCheckBox();
	public final Font spinnerFont;
	/**
	 * busy keeps the photo toolbar buttons off through updateActions; hideUnused is flipped by
	 * setAdvanced.
	 */
	public boolean applyAll, busy, refreshing, updating, playbackActive, hideUnused = true;
	public int selectedColumn = PhotoTableModel.baseColumn;
	/** Deviations smaller than threshold are not adjusted; step is the adjusters' step. */
	public float threshold = 0.01f;
	/**
	 * smoothingFactor is passed to the smoothing when applyToPhotos works on all rows.
	 */
	public double step = 0.125, smoothingFactor = 0.5;
	/**
	 * Keeps the values before a smoothing so it can be undone, and runs the smoothing itself.
	 */
	final SmoothingAction smoothing = new SmoothingAction(this);
	final MemoryHost memoryHost = new MemoryHost(this);
	final ResetHost resetHost = new ResetHost(this);
	/**
	 * locked is what ToggleState reports; selectionLocked spans beginSelection to endSelection;
	 * playing follows the play toggle.
	 */
	private boolean locked, selectionLocked, playing, active = true, photoSelectionMode, processing;
	/**
	 * frameState is exposed through getFrameState and ToggleState; viewMode is 0 or 1 once
	 * setViewMode has run.
	 */
	private int frameState, viewMode;
	/**
	 * settingsFile, when FolderLoader sets it, replaces the folder's own settings file in
	 * getSaveFile; renderFolder marks a folder whose load should end in a render.
	 */
	private File settingsFile, lastFolder, renderFolder;

	/** Appends the log's lines to the log pane. */
	class LogAppender extends AppenderSkeleton {
		/**
		 * Called by log4j on whatever thread logged; the line is built here and only the append is
		 * posted to the event thread, because Swing components are not thread-safe.
		 */
		protected void append(LoggingEvent e) {
			// the area's own text, that InfoLogRunnable writes to the log on the event thread, is not shown twice; other threads don't read the area
			if (SwingUtilities.isEventDispatchThread() && e.getRenderedMessage() != null && !e.getRenderedMessage().isEmpty() && e.getRenderedMessage().equals(logArea.getText().trim())) return;
			// Each line is the level and the rendered message, e.g. "ERROR Cannot open ..."; a
			// throwable attached to the event is not written into the area.
			String line = e.getLevel() + " " + e.getRenderedMessage() + "\n";
			SwingUtilities.invokeLater(() -> logArea.append(line));
		}
		/**
		 * Nothing to release, as the appender holds no stream.
		 */
		public void close() { }
		/**
		 * false tells log4j that no layout is needed, since append formats the line itself.
		 */
		public boolean requiresLayout() { return false; }
	}

	public MainFrame(SolvaZoMain main) {
		super("SolvaZo");
		// Set before anything else, so static helpers and workers that run during construction
		// already find this frame.
		instance = this;
		this.main = main;
		// host needs the frame and must exist before imageView, which is built on it.
		host = new ProgressHost(this);
		// From here on every logger's output reaches logArea, not only this class's.
		Logger.getRootLogger().addAppender(new LogAppender());
		// Closing the window does nothing by itself; WindowCloseListener decides whether and how
		// to close.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseListener(this));
		// The model and the table refer to each other, so the model is given the table once both
		// exist.
		tableModel = new PhotoTableModel(this);
		photoTable = table = new PhotoTable(tableModel);
		tableModel.setTable(photoTable);
		imageView = new PhotoView(host);
		// The preview shares the frame's list object; whatever replaces photoList must set this
		// field too.
		imageView.photos = photoList;
		SolvaZoMain.mainView = imageView;
		// Falls back to a 12-point sans-serif font when the frame has none yet.
		spinnerFont = getFont() == null ? new Font(Font.SANS_SERIF, Font.PLAIN, 12) : getFont();
		doubleRenderer = new PhotoTableCellRenderer();
		emptyRenderer = new PhotoTableCellRenderer();
		// The toolbar reads playButton and rangeModeButton, which field initialisation has already
		// created.
		toolbar = new Toolbar(this);
		// The menu bar must be set before buildTable, which adds the contrast option to menu index
		// 3.
		setJMenuBar(buildMenu());
		buildTable();
		buildLayout();
		// Files dropped anywhere on the frame go to FileDropListener.
		new DropTarget(this, new FileDropListener(this));
		refreshHandler = this::refreshView;
		frameSlider.addChangeListener(new SliderChangeListener(this));
		frameSlider.addChangeListener(e -> refreshPreview()); // the preview shows the slider's photo
		// 1200 by 800 before scaling; the null location centres the window on the screen.
		setSize(DisplayScale.getInstance().scale(1200), DisplayScale.getInstance().scale(800));
		setLocationRelativeTo(null);
		// With the still empty list this gives the plain title and leaves the photo commands
		// disabled.
		updateTitle();
		updateActions();
	}

	/** The menus: one CommandAction for each command of CommandAction.actionPerformed. */
	private JMenuBar buildMenu() {
		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu(Localizer.get("File")), view = new JMenu(Localizer.get("View")),
				edit = new JMenu(Localizer.get("Edit")), seq = new JMenu(Localizer.get("Sequence")),
				help = new JMenu(Localizer.get("Help"));
		// Each item gets its English label (localized in item), a command text from one of two
		// helpers, and an accelerator key, where 0 means no shortcut.
		file.add(item("Load sequence...", StringKeys.value(""), KeyEvent.VK_O));
		file.add(item("New session", Triangle.unscramble(""), KeyEvent.VK_N));
		file.add(item("Open folder...", StringKeys.value(""), 0));
		file.add(item("Refresh folder", Triangle.unscramble(""), KeyEvent.VK_F5));
		file.add(item("Run action", StringKeys.value(""), 0));
		file.add(item("Shortcuts", Triangle.unscramble(""), 0));
		view.add(item("Preview", Triangle.unscramble(""), 0));
		view.add(item("Histogram", StringKeys.value(""), 0));
		view.add(item("Keyframes", Triangle.unscramble(""), 0));
		edit.add(item("Select photos", StringKeys.value(""), 0));
		edit.add(item("Clear selection", Triangle.unscramble(""), 0));
		// Six items from the array {4, 2, 3, 4, 5, 0}, so "View mode 4" appears twice; even
		// numbers take their command from Triangle.unscramble and odd ones from StringKeys.value.
		for (int m : new int[] {4, 2, 3, 4, 5, 0}) view.add(item("View mode " + m, m % 2 == 0 ? Triangle.unscramble("") : StringKeys.value(""), 0));
		file.add(item("Settings...", Triangle.unscramble(""), KeyEvent.VK_COMMA));
		edit.add(item("Apply to photos", Triangle.unscramble(""), 0));
		edit.add(item("Select row", StringKeys.value(""), 0));
		seq.add(item("Process rows", Triangle.unscramble(""), 0));
		seq.add(item("Process rows again", StringKeys.value(""), 0));
		seq.add(item("Add keyframes", Triangle.unscramble(""), 0));
		seq.add(item("Reload photos", StringKeys.value(""), 0));
		// JMenu.add returns the item it added, which Actions keeps so updateActions can enable
		// Save only while there are photos; Render below is kept the same way.
		actions.saveItem = file.add(item("Save metadata", Triangle.unscramble(""), KeyEvent.VK_S));
		file.add(item("Load metadata", StringKeys.value(""), 0));
		help.add(item("Message", Triangle.unscramble(""), 0));
		view.add(item("Update view", Triangle.unscramble(""), 0));
		file.add(item("Export sequence...", StringKeys.value(""), KeyEvent.VK_E));
		file.add(item("Import sequence...", Triangle.unscramble(""), KeyEvent.VK_I));
		edit.add(item("Undo", StringKeys.value(""), KeyEvent.VK_Z));
		edit.add(item("Redo", Triangle.unscramble(""), KeyEvent.VK_Y));
		edit.add(item("Apply column", StringKeys.value(""), 0));
		edit.add(item("Apply column to all", Triangle.unscramble(""), 0));
		edit.add(item("Reset column", StringKeys.value(""), 0));
		seq.add(item("Render settings...", Triangle.unscramble(""), 0));
		actions.renderItem = seq.add(item("Render", StringKeys.value(""), KeyEvent.VK_R));
		seq.add(item("Run operation", Triangle.unscramble(""), 0));
		seq.add(item("Run other operation", StringKeys.value(""), 0));
		file.add(item("Add files...", Triangle.unscramble(""), 0));
		file.add(item("Check added files", StringKeys.value(""), 0));
		edit.add(item("Select all", Triangle.unscramble(""), KeyEvent.VK_A));
		view.add(item("Mode", StringKeys.value(""), 0));
		help.add(item("Log", Triangle.unscramble(""), 0));
		help.add(item("Help", StringKeys.value(""), KeyEvent.VK_F1));
		help.add(item("Info", Triangle.unscramble(""), 0));
		file.add(item("Close sequence", StringKeys.value(""), KeyEvent.VK_W));
		help.add(item("About", Triangle.unscramble(""), 0));
		view.add(item("Options", Triangle.unscramble(""), 0));
		file.add(item("Open settings file...", StringKeys.value(""), 0));
		view.add(item("Reset layout", Triangle.unscramble(""), 0));
		seq.add(item("Start processing", StringKeys.value(""), 0));
		seq.add(item("Stop processing", Triangle.unscramble(""), 0));
		file.add(item("Reset session", StringKeys.value(""), 0));
		file.add(item("Open sequence folder", Triangle.unscramble(""), 0));
		file.add(item("Preferences...", StringKeys.value(""), 0));
		seq.add(item("Analyze", Triangle.unscramble(""), 0));
		seq.add(item("Advance photos", StringKeys.value(""), 0));
		edit.add(item("Apply column value", StringKeys.value(""), 0));
		seq.add(item("Render video", Triangle.unscramble(""), 0));
		file.add(item("Activate file handler", StringKeys.value(""), 0));
		file.add(item("Open saved settings...", Triangle.unscramble(""), 0));
		view.add(item("Display", StringKeys.value(""), 0));
		// Items from here on run their own listeners instead of a CommandAction.
		edit.addSeparator();
		// task() builds a new worker on each click, since a SwingWorker runs only once; the worker
		// gets the localized label as its name.
		edit.add(task("Reset adjustments", n -> new ResetAdjustmentsTask(this, n, true)));
		edit.add(task("Reset crops of selected photos", n -> new RemoveSelectedPhotosWorker(this, n, true)));
		edit.add(task("Reset all", n -> new ResetWorker(this, n, true)));
		edit.add(new JMenuItem(new ResetAction(this, Localizer.get("Reset saved state"))));
		edit.add(Localizer.get("Apply offset...")).addActionListener(e -> applyOffset());
		edit.add(Localizer.get("Apply preset...")).addActionListener(e -> applyPreset());
		// Submits one ExportRowTask per selected row, each named after its photo, so Tasks keeps
		// one entry per photo name.
		file.add(Localizer.get("Export rows")).addActionListener(e -> { for (int r : tableModel.getSelectedRows()) jobs.submit(new ExportRowTask(this, photoList.get(r).getName(), true, photoList.get(r), r)); });
		file.add(Localizer.get("Run encoder command...")).addActionListener(e -> {
			// null means the dialog was cancelled and nothing runs; an accepted text is passed
			// twice, as the task's name and as the command.
			String c = JOptionPane.showInputDialog(this, Localizer.get("Command"));
			if (c != null) { setBusy(true); jobs.submit(new BatchConvertTask(this, c, true, c, false)); }
		});
		file.add(Localizer.get("Export window...")).addActionListener(e -> new unnamed.MainWindow(this).setVisible(true));
		seq.addSeparator();
		seq.add(Localizer.get("Time slice...")).addActionListener(e -> new unnamed.TimelapseDialog(this, false).setVisible(true));
		// Whether the list is unmodified is read at click time and handed to the worker.
		seq.add(task("Refresh photos", n -> new RefreshPhotosWorker(this, n, true, !photoList.isModified())));
		seq.add(task("Refresh values", n -> new RefreshWorker(this, n, true)));
		seq.add(task("Reload folder", n -> new ReloadTask(this, n, true)));
		seq.add(task("Reload photos from disk", n -> new ReloadWorker(this, n, true)));
		seq.add(task("Rescan folder", n -> new BackgroundScanWorker(this, n, true)));
		seq.add(task("Reload selected rows", n -> new ReloadRowsWorker(this, n, true, tableModel.getSelectedRows())));
		seq.add(task("Read metadata of rows", n -> new RowUpdateWorker(this, n, true)));
		seq.add(task("Read metadata, keep white balance", n -> new PhotoUpdateTask(this, n, true, photoList, null)));
		// This item and the next pass the slider's row at the moment of the click.
		seq.add(task("Rebuild index", n -> new IndexWorker(this, n, true, frameSlider.getValue())));
		seq.add(task("Store current photo", n -> new ProcessingWorker(this, n, true, true, photoList, frameSlider.getValue())));
		seq.add(task("Run processing", n -> new UpdateStateWorker(this, n, true, false)));
		view.add(Localizer.get("Show in folder browser")).addActionListener(e -> {
			// Acts only when the browser exists and the list has a current photo; the refresh is
			// posted to the event thread.
			if (fileChooser != null && photoList.getCurrent() != null) SwingUtilities.invokeLater(new PhotoRefreshRunnable(this, photoList.getCurrent()));
		});
		// The order File, Edit, View, Sequence, Help fixes the menu indexes that buildTable relies
		// on.
		bar.add(file);
		bar.add(edit);
		bar.add(view);
		bar.add(seq);
		bar.add(help);
		return bar;
	}

	private JMenuItem item(String name, String command, int key) {
		JMenuItem mi = new JMenuItem(new CommandAction(Localizer.get(name), command));
		// Combined with the platform's menu shortcut modifier, e.g. Ctrl on Windows and Linux or
		// Command on macOS.
		if (key != 0) mi.setAccelerator(KeyStroke.getKeyStroke(key, getToolkit().getMenuShortcutKeyMaskEx()));
		return mi;
	}

	/** A menu item that runs a background task named like it. */
	private JMenuItem task(String name, java.util.function.Function<String, SwingWorker<?, ?>> worker) {
		JMenuItem mi = new JMenuItem(Localizer.get(name));
		// Tasks.submit registers the fresh worker under its task name before queueing it.
		mi.addActionListener(e -> jobs.submit(worker.apply(Localizer.get(name))));
		return mi;
	}

	private void buildTable() {
		// Columns keep the preferred widths set in updateColumns instead of being squeezed to the
		// view; the scroll pane scrolls sideways instead.
		photoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Selection, clicks, drags and header clicks each go to their own listener, every one
		// given this frame.
		photoTable.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
		photoTable.addMouseListener(new TableSelectionMouseAdapter(this));
		photoTable.addMouseMotionListener(new RowDragHandler(this));
		photoTable.getTableHeader().addMouseListener(new HeaderMouseAdapter(this));
		// Renderers are chosen by the column class the model reports; Integer cells share the
		// default renderer.
		photoTable.setDefaultRenderer(Object.class, defaultRenderer);
		photoTable.setDefaultRenderer(Double.class, doubleRenderer);
		photoTable.setDefaultRenderer(Integer.class, defaultRenderer);
		ColumnVisibilityListener columns = new ColumnVisibilityListener(this);
		Object[][] defs = ColumnDefinitions.getAll();
		// One checked item per column definition, all sharing one ColumnVisibilityListener; the
		// first field of each definition is the label key.
		for (int i = 0; i < defs.length; i++) {
			JMenuItem mi = new javax.swing.JCheckBoxMenuItem(Localizer.get((String) defs[i][0]), true);
			mi.addItemListener(columns);
			headerMenu.add(mi);
		}
		// Off at the start, so apply(PhotoList) measures brightness only until the option is
		// ticked.
		CheckMenuItem option = new CheckMenuItem(Localizer.get("Measure contrast"), false);
		option.addItemListener(new OptionCheckListener(this));
		// Mirrors the option into optionBox, which the measuring code reads.
		option.addItemListener(e -> optionBox.setSelected(option.isSelected()));
		// Index 3 is the Sequence menu in the order buildMenu adds the menus; this line needs the
		// menu bar already set.
		getJMenuBar().getMenu(3).add(option);
		// Called here and again after each structure change, because JTable rebuilds its columns
		// then and drops their widths and renderers.
		updateColumns();
		wireTwins();
	}

	/** Keeps each pair of twin controls alike. */
	private void wireTwins() {
		// Each listener below is given the frame and added to one control; with two controls per
		// pair, each direction of a pair has its own listener.
		leftPanel.slider.addChangeListener(new SliderSyncListener(this));
		syncControls.slider.addChangeListener(new SyncToLeftSliderListener(this));
		sliderPanels.sync.slider.addChangeListener(new SyncToMainSliderListener(this));
		sliderPanels.main.slider.addChangeListener(new MainToSyncSliderListener(this));
		primaryView.slider.addChangeListener(new PrimaryToSidePanelSliderListener(this));
		sidePanelControls.slider.addChangeListener(new SidePanelToPrimarySliderListener(this));
		rightPanel.slider.addChangeListener(new ZoomSliderListener(this));
		zoomControls.slider.addChangeListener(new ZoomSliderSync(this));
		stateControls.toggle.addActionListener(new ToggleSyncListener(this));
		controlPanel.syncToggle.addActionListener(new SyncToStateToggleListener(this));
		viewSwitch.toggle.addActionListener(new ViewSwitchToToolbarToggleListener(this));
		sidePanelControls.toggle.addActionListener(new SidePanelToSyncToggleListener(this));
		controlPanel.toggle.addActionListener(new ControlToSidePanelToggleListener(this));
		secondaryView.syncToggle.addActionListener(new PrimaryToggleSync(this));
		primaryView.syncToggle.addActionListener(new SecondaryToggleSync(this));
		syncControls.syncToggle.addActionListener(new SimpleToggleSync(this));
		leftPanel.toggle.addActionListener(new SyncToggleListener(this));
		rightPanel.toggle.addActionListener(new ToggleStateSyncListener(this));
		zoomControls.syncToggle.addActionListener(new CheckSyncListener(this));
		rightPanel.syncToggle.addActionListener(new ZoomToggleSyncListener(this));
	}

	private void buildLayout() {
		JPanel status = new JPanel(new BorderLayout());
		// 2 pixels above and below, borderSize at the sides.
		status.setBorder(BorderFactory.createEmptyBorder(2, borderSize, 2, borderSize));
		status.add(statusLabel, BorderLayout.CENTER);
		// Right-aligned with 5-pixel gaps: memory label, maximum label, progress bar and, added
		// further down, the memory graph.
		JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		right.add(memoryLabel);
		right.add(maxLabel);
		right.add(progressBar);
		status.add(right, BorderLayout.EAST);
		// Hidden until a status update arrives with a positive maximum.
		progressBar.setVisible(false);
		logArea.setEditable(false);
		// Only given its size here; the log pane is not put into this layout.
		logPane.setPreferredSize(new Dimension(DisplayScale.getInstance().scale(700), DisplayScale.getInstance().scale(400)));
		graphPanel.setPreferredSize(new Dimension(DisplayScale.getInstance().scale(120), DisplayScale.getInstance().scale(24)));
		right.add(graphPanel);
		JPanel preview = new JPanel(new BorderLayout());
		preview.add(imageView, BorderLayout.CENTER);
		preview.add(frameSlider, BorderLayout.SOUTH);
		// The width 100 is only a hint; the BorderLayout south slot stretches the chart to the
		// side panel's width.
		chart.setPreferredSize(new Dimension(100, DisplayScale.getInstance().scale(120)));
		sidePanel.add(preview, BorderLayout.CENTER);
		sidePanel.add(new ToggleView(this), BorderLayout.NORTH);
		sidePanel.add(chart, BorderLayout.SOUTH);
		mainPanel.add(new JScrollPane(photoTable), BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mainPanel, sidePanel);
		// 60 % of any extra width goes to the table side and 40 % to the preview.
		split.setResizeWeight(0.6);
		getContentPane().add(toolbar, BorderLayout.NORTH);
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(status, BorderLayout.SOUTH);
	}

	/** Starts what runs in the background while the window is open: the memory monitor. */
	void startServices() {
		// The watcher is a daemon thread, so it does not keep the program alive after the window
		// closes.
		memoryHost.timer.start();
		InterfaceWatcher watcher = new InterfaceWatcher(this);
		watcher.setDaemon(true);
		watcher.start();
	}

	/** Puts the folder browser (InitWorker made it) beside the table and gives it its commands. */
	void installBrowser() {
		// Precondition: fileChooser has been set; the local b and the three fields all refer to
		// it.
		FileChooser b = fileTree = folderTree = treeView = fileChooser;
		b.addAction(Localizer.get("Open"), new FileChooseListener(this));
		b.addAction(Localizer.get("Select"), new FileSelectedListener(this));
		b.addAction(Localizer.get("Open folder"), new OpenFolderListener(this));
		b.addAction(Localizer.get("Open directory"), new DirectoryChooseListener(this));
		b.addAction(Localizer.get("Open with system"), new OpenFileListener(this));
		b.addAction(Localizer.get("Show path"), new ShowPathListener(this));
		b.addAction(Localizer.get("Export"), new ExportNamedFileListener(this));
		b.addAction(Localizer.get("Open sequence"), new ExportActionListener(this));
		b.addAction(Localizer.get("Export sequence"), new ApplyActionListener(this));
		b.addAction(Localizer.get("Export all"), new ExportAllActionListener(this));
		b.addAction(Localizer.get("Batch run"), new BatchRunListener(this));
		b.addAction(Localizer.get("Process folder"), new ProcessActionListener(this));
		b.addAction(Localizer.get("Recent files..."), new OpenRecentListener(this));
		b.addAction(Localizer.get("Import files..."), new ImportFilesListener(this));
		// Opens the two-folder copy dialog of FileBrowser.
		b.addAction(Localizer.get("Copy files..."), e -> fileBrowser.show(this));
		modeToggle.setText(Localizer.get("Mode"));
		b.addButton(modeToggle, new ModeToggleListener(this));
		b.addButton(new JButton(Localizer.get("Help")), new HelpToggleListener(this));
		// Editable so a path can be typed; Go (ReloadAction) then acts on it.
		locationBox.box.setEditable(true);
		b.toolbar.add(locationBox.box);
		b.addButton(new JButton(Localizer.get("Go")), new ReloadAction(this));
		// Falls back to the folder the program remembered; one of the two must be set, since new
		// File(null) throws NullPointerException.
		if (currentPath == null) currentPath = SolvaZoMain.lastFolderPath;
		b.select(new File(currentPath));
		// Property changes of the browser go to FileSelectionHandler.
		b.addPropertyChangeListener(new FileSelectionHandler(this));
		// Look-and-feel changes reach UiRefreshListener.
		javax.swing.UIManager.addPropertyChangeListener(new UiRefreshListener(this));
		mainPanel.add(b, BorderLayout.WEST);
		// revalidate is needed because the browser joins a panel that is already laid out.
		mainPanel.revalidate();
	}

	// ---- status line and progress -------------------------------------------------------------

	/** Shows a task's text and its progress value of max in the status line (max 0 hides the bar). Any thread. */
	public static void setProgress(String task, String text, int value, int max) {
		// Reads instance once; before the first frame exists the update is dropped.
		MainFrame f = instance;
		// Posted to the event thread, so workers may call it; updates run in the order they were
		// posted.
		if (f != null) SwingUtilities.invokeLater(() -> f.setStatusLine(task, text, value, max));
	}
	/**
	 * This and the next two are other names for setProgress with the same arguments.
	 */
	public static void setStatus(String task, String text, int value, int max) { setProgress(task, text, value, max); }
	public static void showProgress(String task, String text, int value, int max) { setProgress(task, text, value, max); }
	public static void updateStatus(String task, String text, int value, int max) { setProgress(task, text, value, max); }

	public void setStatusLine(String task, String text, int value, int max) {
		// An empty or null text becomes a single space, so the label keeps its line height.
		statusLabel.setText(text == null || text.isEmpty() ? " " : text);
		// A maximum of 0 or below hides the bar; e.g. value 30 of max 120 shows a quarter done.
		progressBar.setVisible(max > 0);
		// Never below 1, so even a hidden bar keeps a valid range.
		progressBar.setMaximum(Math.max(1, max));
		progressBar.setValue(value);
		progressBar.setToolTipText(task);
	}
	public void setProgress(int value) { progressBar.setValue(value); }
	/**
	 * Keeps the shown text and replaces only the progress.
	 */
	public void setProgress(int value, int max) { setStatusLine("", statusLabel.getText(), value, max); }
	/**
	 * Text only: the maximum 0 hides the progress bar.
	 */
	public void setStatus(String task, String text) { setStatusLine(task, text, 0, 0); }
	public void showStatus(String task, String text) { setStatus(task, text); }
	public void hideProgress() { progressBar.setVisible(false); }
	/** Shows the number of photos and of selected rows in the status line. */
	public void updateStatus() { statusLabel.setText(photoList.size() + " / " + photoTable.getSelectedRowCount()); }

	// ---- messages ---------------------------------------------------------------------------------

	public void showMessage(String title, String text) { Dialogs.showMessage(this, text, title, JOptionPane.INFORMATION_MESSAGE); }
	/** A message; error=true shows it as an error. */
	public void showMessage(String text, boolean error) {
		// Titled with the window title, which updateTitle keeps current.
		Dialogs.showMessage(this, text, getTitle(), error ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
	}
	/**
	 * Errors, and warnings below, are written to the log, and so into logArea, before the dialog
	 * opens.
	 */
	public void showError(String title, String text) { log.error(title + ": " + text); Dialogs.showMessage(this, text, title, JOptionPane.ERROR_MESSAGE); }
	public void showWarning(String title, String text) { log.warn(title + ": " + text); Dialogs.showMessage(this, text, title, JOptionPane.WARNING_MESSAGE); }
	public void showNotice(String title, String text) { showMessage(title, text); }
	public void showMessageDialog(String text, String title, boolean error) { showMessage(text, error); }
	/** A note in the status line, or a dialog when important. */
	public void showNotification(String text, String title, boolean important) {
		// An important note becomes an information dialog titled with the window title; otherwise
		// the text goes to the status line and the title only to the progress bar's tooltip.
		if (important) showMessage(text, false);
		else setStatus(title, text);
	}
	/**
	 * Posted to the event thread, so any thread may call it.
	 */
	public void showHtmlMessage(String title, String html) { SwingUtilities.invokeLater(new HtmlDialogRunner(this, html, title, JOptionPane.INFORMATION_MESSAGE)); }
	/**
	 * Adds a localized not-activated note when the licence in SolvaZoMain reports itself invalid.
	 */
	public void showAbout() { showMessage(getTitle(), "SolvaZo " + (SolvaZoMain.license.isValid() ? "" : Localizer.get("(not activated)"))); }
	public void showInfo() {
		// The folder path and the photo count on two lines, or a localized note when no folder is
		// open.
		showMessage(getTitle(), photoList.getFolder() == null ? Localizer.get("No sequence") : photoList.getFolder().getPath() + "\n" + photoList.size());
	}
	/** Shows the log pane in a dialog and writes its text to the log. */
	public void showLog() { SwingUtilities.invokeLater(new InfoLogRunnable(main, 1)); }
	public JTextArea getLogArea() { return logArea; }
	public JScrollPane getLogPane() { return logPane; }

	public void createHelpWindow() {
		helpWindow = new JFrame(Localizer.get("Help"));
		// The help text is one localized sentence inside an HTML body.
		JEditorPane pane = new JEditorPane("text/html", "<html><body>" + Localizer.get("Open a folder of photos; the table shows one row per photo.") + "</body></html>");
		pane.setEditable(false);
		helpWindow.getContentPane().add(new JScrollPane(pane));
		helpWindow.setSize(DisplayScale.getInstance().scale(500), DisplayScale.getInstance().scale(400));
		// Its close handler gets the frame; listing it in jobQueue lets hideWindow hide it too.
		helpWindow.addWindowListener(new WindowCloseHandler(this));
		jobQueue.add(helpWindow);
	}
	public void showHelp() {
		// Built on first use, then reused.
		if (helpWindow == null) createHelpWindow();
		helpWindow.setLocationRelativeTo(this);
		helpWindow.setVisible(true);
		// windowToggle follows whether the help window is shown.
		windowToggle.setSelected(true);
	}
	public void hideHelp() { if (helpWindow != null) helpWindow.setVisible(false); windowToggle.setSelected(false); }
	/**
	 * Hides every window in jobQueue, not only the help window.
	 */
	public void hideWindow() { windowToggle.setSelected(false); for (Window w : jobQueue) w.setVisible(false); }

	public void openLink(String url) {
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			// A failure, such as a bad URI or no desktop browser, is only logged; no dialog opens.
			log.error("Cannot open " + url, e);
		}
	}

	// ---- the sequence -----------------------------------------------------------------------------

	public PhotoList getPhotoList() { return photoList; }
	/**
	 * The getters below return the current list, so a reference taken before a setPhotos still
	 * points at the old list.
	 */
	public PhotoList getPhotos() { return photoList; }
	public PhotoList photos() { return photoList; }
	public PhotoList getItems() { return photoList; }
	public PhotoList getSequence() { return photoList; }
	public PhotoList getProject() { return photoList; }
	public Session getSession() { return session; }
	public PhotoTableModel getTableModel() { return tableModel; }
	public PhotoTable getTable() { return photoTable; }
	public PhotoTable getRowTable() { return photoTable; }
	public PhotoTable getViewTable() { return photoTable; }
	public PhotoTable getRowView() { return photoTable; }
	public PhotoView getPreview() { return imageView; }
	public PhotoView getViewer() { return imageView; }
	public PhotoView getImagePanel() { return imageView; }
	public FileChooser getTree() { return fileTree; }
	public JSlider getPositionSlider() { return frameSlider; }
	public ProgressView getProgress() { return progress; }
	public ProgressView getStatusBar() { return progress; }
	/**
	 * Returns Photo's static column value, not a row of this frame.
	 */
	public int getCurrentIndex() { return Photo.column; }
	public int getCropSetting() { return SolvaZoMain.cropSetting; }
	public int getFrameState() { return frameState; }
	public void setFrameState(int s) { frameState = s; }
	/**
	 * An empty text rather than null when no folder is open.
	 */
	public String getRootPath() { return photoList.getFolder() == null ? "" : photoList.getFolder().getPath(); }
	/** The path of the folder that exports write into (the sequence's folder unless another is set); null without a folder. */
	public String outputDir() {
		// SolvaZoMain decides between its own folder and the sequence's; with no alternate folder
		// and no open folder the result is null.
		File d = SolvaZoMain.useAlternateFolder() ? new File(SolvaZoMain.getFolder()) : photoList.getFolder();
		return d == null ? null : d.getPath();
	}
	public String getSettingsPath() { return settingsFile == null ? null : settingsFile.getPath(); }
	public File getSaveFile() {
		// Without settingsFile, the FolderSettings file of the folder; with no folder either,
		// File(null, name) is just the name, relative to the working directory.
		return settingsFile != null ? settingsFile : new File(photoList.getFolder(), FolderSettings.FILE_NAME);
	}
	public JFileChooser getSaveChooser() {
		// Starts in the sequence's folder, else the last one opened; a null folder makes
		// JFileChooser start in the user's default directory.
		return new JFileChooser(photoList.getFolder() != null ? photoList.getFolder() : lastFolder);
	}
	public FolderLoader getFileHandler() { return folderLoader; }
	public String[] getImportOptions() { return photoList.getSettings().getList("import"); }
	public boolean isDecimalSeconds() { return photoList.isDecimalSeconds(); }

	/** Asks for a folder and opens it. */
	public void openFolder() {
		// Starts in the last opened folder, or the user's default one when that is null.
		JFileChooser c = new JFileChooser(lastFolder);
		c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Only a confirmed choice opens anything.
		if (c.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) openFolder(c.getSelectedFile());
	}

	/** Reads the photos of a folder in the background (FileLoadWorker) and shows them. */
	public void openFolder(File dir) {
		// A null folder is ignored before any state changes.
		if (dir == null) return;
		// lastFolder and currentPath change at once, before the load ends, so they point at this
		// folder even if the load fails.
		lastFolder = dir;
		currentPath = dir.getPath();
		// The combo box uses its default model; the path goes on top only if it is not listed yet,
		// so repeated opens add no duplicates.
		if (((javax.swing.DefaultComboBoxModel<String>) locationBox.box.getModel()).getIndexOf(currentPath) < 0) locationBox.box.insertItemAt(currentPath, 0);
		// Busy until loadFiles runs after the worker; the photo buttons stay off meanwhile.
		setBusy(true);
		// Queued straight on TaskQueue, so Tasks does not track it by name; the worker leaves its
		// list in host.loaded for loadFiles.
		TaskQueue.getInstance().submit(new FileLoadWorker(host, dir.getName(), true, dir, false, false, true));
	}
	public void openDirectory(File dir) { openFolder(dir); }
	public void loadSequence() { openFolder(); }
	public void openSequenceFolder() { if (photoList.getFolder() != null) openFile(photoList.getFolder(), true); }
	/**
	 * Reloads through FileLoadLauncher; nothing happens without an open folder.
	 */
	public void refreshFolder() { if (photoList.getFolder() != null) unnamed.FileLoadLauncher.runLoadInBackground(photoList.getFolder()); }
	public void reloadSequence() { refreshFolder(); }
	public void reloadPhotos() { refreshFolder(); }
	/**
	 * Reads each photo's metadata again on the calling thread, then redraws the whole table once.
	 */
	public void reloadPhotos(PhotoList list) { for (Photo p : list) p.loadMetadata(null, null, true); tableModel.fireTableDataChanged(); }
	public void rescan() { refreshFolder(); }
	/**
	 * Rescans both copy-dialog folders and, when it exists, the browser's folder.
	 */
	public void refreshFiles() { fileBrowser.rescan(); if (fileChooser != null) fileChooser.rescanCurrentDirectory(); }
	/** Opens what the browser selected (FileSelectionHandler): its folder as the sequence unless open; the browser keeps it selected. */
	public void openSelection(File oldFile, File newFile) {
		if (newFile == null) return;
		// A file stands for its parent folder; getAbsoluteFile gives even a bare file name a
		// parent.
		File dir = newFile.isDirectory() ? newFile : newFile.getAbsoluteFile().getParentFile();
		// Only a different folder is loaded; e.g. picking /a/b.jpg while /a is open loads nothing.
		if (!dir.equals(photoList.getFolder())) openFolder(dir);
		// Set after openFolder, which stored the folder, so currentPath ends on the picked file
		// itself.
		currentPath = newFile.getPath();
		if (fileChooser != null) fileChooser.select(newFile);
	}
	/** Opens the folder that replaced another (after copying or moving). */
	public void switchFolder(File from, File to) { openSelection(from, to != null ? to : from); }
	public void closeFolder() { closeSequence(); }
	/** Reads the folder of a file (or a folder) in the background (LoadTask) and shows it. */
	public void selectFile(File f) { setBusy(true); jobs.submit(new LoadTask(host, f.getName(), true, f)); }
	public void openFile(File f) { openFile(f, true); }

	/** Remembers a file in the folder's recent files; show=true also opens it (a folder as sequence, a file with its program). */
	public void openFile(File f, boolean show) {
		File dir = f.getAbsoluteFile().getParentFile();
		if (dir != null) {
			// Copied into an ArrayList because Arrays.asList has a fixed size.
			List<String> recent = new ArrayList<>(java.util.Arrays.asList(FolderSettings.getRecentFiles(dir)));
			// Removing first makes a repeated file move to the front instead of being listed
			// twice.
			recent.remove(f.getPath());
			recent.add(0, f.getPath());
			// Keeps at most 10: with 10 saved and a new file, the oldest one drops.
			FolderSettings.setRecentFiles(dir, recent.subList(0, Math.min(10, recent.size())).toArray(new String[0]));
		}
		if (!show) return;
		// Folders and photo files open as the sequence (a photo opens its folder); any other file
		// goes to the system's program for it.
		if (f.isDirectory() || PhotoFileFilter.getInstance().accept(f)) openFolder(f.isDirectory() ? f : dir);
		else try {
			Desktop.getDesktop().open(f);
		} catch (Exception e) {
			// Errors from Desktop.open are logged and shown in a dialog.
			showError(f.getName(), e.getMessage());
		}
	}

	/** Shows a list a FileLoadWorker read (the folder is that of the list). */
	public void loadFiles(File folder, boolean append) {
		// host.loaded is the list the load worker finished with; null means there is nothing to
		// show, and the method returns at once.
		PhotoList loaded = host.loaded;
		if (loaded == null) return;
		// append adds to the shown list without setPhotos, so the slider range and columns are not
		// reset here.
		if (append) photoList.addAll(loaded);
		else setPhotos(loaded);
		setBusy(false);
		// Remembered for installBrowser's fallback path.
		SolvaZoMain.lastFolderPath = folder.getPath();
		// RenderQueue set renderFolder before opening this folder; clearing it before rendering
		// means only this load renders, and a later load of the same folder does not.
		if (folder.equals(renderFolder)) {
			renderFolder = null;
			renderVideo();
		}
	}
	/** Shows the photos of files that the FileLoader checked. */
	public void loadFiles(File[] files) {
		tableModel.fireTableDataChanged();
		updateTitle();
	}
	/**
	 * A file stands for its parent folder, and the load's list replaces the shown one.
	 */
	public void finished(File f, boolean failed) { loadFiles(f.isDirectory() ? f : f.getAbsoluteFile().getParentFile(), false); }

	/** Shows another list of photos. */
	public void setPhotos(PhotoList list) {
		// photoList and photos are set together.
		photoList = photos = list;
		// The list is given the table model, then the table rebuilds its columns from the model.
		list.setModel(tableModel);
		imageView.photos = list;
		tableModel.fireTableStructureChanged();
		// The rebuilt columns have lost their widths and renderers, so they are set at once and
		// once more after pending events.
		updateColumns();
		SwingUtilities.invokeLater(new ColumnWidthUpdater(this));
		// Slider range 0 to size - 1; an empty list gives 0 to 0.
		frameSlider.setMaximum(Math.max(0, list.size() - 1));
		frameSlider.setValue(0);
		// With photos, the first row is selected so the preview has something to show.
		if (!list.isEmpty()) photoTable.getSelectionModel().setSelectionInterval(0, 0);
		chart.repaint();
		updateTitle();
		// Menu and toolbar follow whether the new list is empty.
		updateActions();
	}
	public void updatePhotos(PhotoList list) { setPhotos(list); }
	public void selectIndex(int count) {
		tableModel.fireTableDataChanged();
		// Selects the count-th row, clamped to the list: count 5 with 3 photos selects row 2, and
		// count 0 selects nothing.
		if (count > 0) selectRow(Math.min(count, photoList.size()) - 1);
		frameSlider.setMaximum(Math.max(0, photoList.size() - 1));
	}
	/**
	 * An empty list replaces the shown one, then the preview is cleared.
	 */
	public void closeSequence() { setPhotos(new PhotoList()); imageView.reset(); }

	public void updateTitle() {
		File f = photoList.getFolder();
		// e.g. "SolvaZo - Alps (240) *": folder name, photo count, and a star while the list is
		// modified.
		setTitle("SolvaZo" + (f == null ? "" : " - " + f.getName() + " (" + photoList.size() + ")") + (photoList.isModified() ? " *" : ""));
	}

	/** Enables the commands that need photos. */
	public void updateActions() {
		boolean has = !photoList.isEmpty();
		// Save and Render menu items need only photos; the photo buttons also need the window not
		// to be busy.
		actions.setEnabled(has);
		toolbar.setPhotoButtonsEnabled(has && !busy);
	}
	public void updateButtons() { updateActions(); }
	public void updateControls() { updateActions(); updateSliders(); }
	public void enableButtons() { setBusy(false); }
	public void setPhotoActionsEnabled(boolean b) { toolbar.setPhotoButtonsEnabled(b); }
	/**
	 * Disabling also stops table and slider input, not only the buttons.
	 */
	public void setControlsEnabled(boolean b) { toolbar.setPhotoButtonsEnabled(b); frameSlider.setEnabled(b); photoTable.setEnabled(b); }
	public void setTasksEnabled(boolean b) { CommandAction.setAllEnabled(b); }
	public void setProcessingEnabled(boolean b) { processToggle.setEnabled(b); }
	/**
	 * locked is what ToggleState reports; input stays off while it is set.
	 */
	public void lockInput(boolean b) { locked = b; setControlsEnabled(!b); }

	public boolean isBusy() { return busy; }
	public void setBusy(boolean b) {
		busy = b;
		// The wait cursor shows while busy; updateActions then turns the photo buttons off or on.
		setCursor(java.awt.Cursor.getPredefinedCursor(b ? java.awt.Cursor.WAIT_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
		updateActions();
	}
	public void endBusy() { setBusy(false); hideProgress(); }
	public void finishTask() { endBusy(); refreshTable(); }
	/**
	 * Clears the modified flag first, so the new title loses its star.
	 */
	public void onSaveDone() { photoList.clearModified(); updateTitle(); setStatus("", Localizer.get("Saved")); }
	public void setLoading(boolean b) { setBusy(b); }
	public boolean needsRefresh() { return photoList.needsRebuild() || photoList.isModified(); }
	/**
	 * The status shows the file's name while on and is cleared when off.
	 */
	public void markProcessing(File f, boolean on) { setBusy(on); setStatus("", on ? f.getName() : ""); }

	// ---- table, selection and view ----------------------------------------------------------------

	public void refreshView() { refreshTable(); refreshPreview(); chart.repaint(); updateTitle(); }
	/** Shows the values again; the selection and the frame slider's row stay. */
	public void refreshTable() {
		// Selection, lead row and slider value are read first, because fireTableDataChanged clears
		// the table's selection.
		int[] rows = photoTable.getSelectedRows();
		int lead = photoTable.getSelectionModel().getLeadSelectionIndex(), row = frameSlider.getValue();
		tableModel.fireTableDataChanged();
		javax.swing.ListSelectionModel m = photoTable.getSelectionModel();
		// Adjusting mode lets selection listeners treat the whole restore as one change when it
		// ends.
		m.setValueIsAdjusting(true);
		// Rows past the new row count are dropped: rows {2, 9} with 5 rows keep only 2.
		for (int r : rows) if (r < tableModel.getRowCount()) m.addSelectionInterval(r, r);
		// Adding the lead again makes it the lead index again, but only when it was restored.
		if (lead >= 0 && m.isSelectedIndex(lead)) m.addSelectionInterval(lead, lead);
		m.setValueIsAdjusting(false);
		// The slider returns to its row; JSlider clamps a value past its maximum.
		frameSlider.setValue(row);
	}
	public void repaintTable() { photoTable.repaint(); }
	public void refreshAll() { refreshView(); updateActions(); }
	public void refresh() { refreshView(); }
	/** Shows the photos again; callers pass a refresh level (1, 2), not a row. */
	public void refresh(int level) { refreshView(); }
	/** Shows the changed photos; any thread. */
	public void update() { SwingUtilities.invokeLater(this::refreshView); }
	public void update(boolean all) { if (all) refreshAll(); else refreshView(); }
	public void updateView(boolean all) { update(all); }
	public void refreshDisplay() { refreshView(); }
	public void refreshLabels() { updateTitle(); updateStatus(); }
	public void refreshPanel() { refreshView(); }
	/**
	 * The list is rebuilt before the redraw, so the redraw shows its result.
	 */
	public void refreshAfterProcess() { photoList.rebuild(); refreshView(); }
	/**
	 * The preview always shows the slider's row, so the slider decides what it shows.
	 */
	public void refreshPreview() { imageView.showRow(frameSlider.getValue()); }
	public void refreshCachedPreview() { refreshPreview(); }
	public void refreshCropPanel() { imageView.refreshSelection(); imageView.repaint(); }
	public void refreshHistogram() { chart.repaint(); }
	public void updateChart() { chart.repaint(); }
	public void updateCharts() { chart.repaint(); }
	public void updateStatistics() { chart.repaint(); updateStatus(); }
	public void refreshControls() { updateSliders(); }
	/**
	 * 0 to size - 1, or 0 with no photos; JSlider clamps the current value into the new range.
	 */
	public void updateSliders() { frameSlider.setMaximum(Math.max(0, photoList.size() - 1)); }
	public void updateRange() { updateSliders(); }
	public void recalculate() { photoList.rebuild(); refreshTable(); }
	public void updateBuffering() { refreshPreview(); }
	public void syncPreviews() { refreshPreview(); }
	public void updatePreview(boolean highQuality) { refreshPreview(); }
	public void preparePhotoView() { imageView.photos = photoList; }
	public void showPreview() { imageView.setVisible(true); refreshPreview(); }
	public void setPreviewEnabled(boolean b) { imageView.setVisible(b); }
	/**
	 * Metadata is read on the calling thread; each row's redraw is posted to the event thread.
	 */
	public void reloadRows(int[] rows) { for (int r : rows) { photoList.get(r).loadMetadata(null, null, true); SwingUtilities.invokeLater(new RowUpdater(this, r)); } }
	/**
	 * setPhotos with the same list resets the slider, selection and columns after a removal.
	 */
	public void updateAfterRemoval() { setPhotos(photoList); }
	/** Takes the photos of the selected rows out of the list. */
	public void removePhotos(PhotoList list) {
		// The indexes come from the table's selected rows, not from the list passed in.
		int[] rows = tableModel.getSelectedRows();
		// Sorted so removal runs from the highest index down: removing row 1 first would shift row
		// 3 to 2, so rows {3, 1} remove 3, then 1.
		java.util.Arrays.sort(rows);
		// Indexes past the list's end are skipped.
		for (int i = rows.length - 1; i >= 0; i--) if (rows[i] < list.size()) list.remove(rows[i]);
	}

	/** Shows the columns, with their widths, renderers and header renderers. */
	public void updateColumns() {
		Object[][] defs = ColumnDefinitions.getAll();
		for (int c = 0; c < photoTable.getColumnCount(); c++) {
			TableColumn col = photoTable.getColumnModel().getColumn(c);
			// Columns past the width array take its last width.
			col.setPreferredWidth(columnWidths[Math.min(c, columnWidths.length - 1)]);
			// Data columns that have a definition get the clickable header, every other column the
			// plain one; the first columnOffset columns are always plain.
			if (c >= PhotoTableModel.columnOffset && c - PhotoTableModel.columnOffset < defs.length)
				col.setHeaderRenderer(new ClickableHeaderRenderer());
			else col.setHeaderRenderer(new ColumnHeaderRenderer());
		}
	}
	/**
	 * Back to the full column count, then widths and header renderers again.
	 */
	public void resetLayout() { tableModel.setColumnCount(PhotoTableModel.columnOffset + Photo.columnCount); updateColumns(); }
	public void resetView() { resetHost.reset(); }
	/**
	 * Mode 0 on both the list's settings and the model.
	 */
	public void resetFilter() { photoList.getSettings().setMode(0); tableModel.setMode(0); }
	public void onReset() { refreshView(); }
	public void resetAll() { for (Photo p : photoList) { p.reset(); p.resetCrop(); } resetView(); }
	public void restoreState(boolean saved) { if (saved) photoList.clearModified(); refreshView(); }
	/**
	 * Any non-zero mode sets the model to mode 1.
	 */
	public void setViewMode(int mode) { viewMode = mode; tableModel.setMode(mode == 0 ? 0 : 1); }
	/**
	 * Flips between 0 and 1.
	 */
	public void activateMode() { setViewMode(viewMode == 0 ? 1 : 0); }
	/**
	 * The width update is posted so it runs after pending table events.
	 */
	public void setAdvanced(boolean b) { hideUnused = !b; SwingUtilities.invokeLater(new ColumnWidthUpdater(this)); }

	public void selectRow(int row) {
		// Out-of-range rows are ignored, so callers need not check.
		if (row < 0 || row >= photoTable.getRowCount()) return;
		photoTable.getSelectionModel().setSelectionInterval(row, row);
		// Scrolls the table until the row is in view.
		photoTable.scrollRectToVisible(photoTable.getCellRect(row, 0, true));
	}
	public void selectPhotos(PhotoList list) {
		photoTable.clearSelection();
		// Tests each shown photo with contains on the given list, so the cost grows with the
		// product of both sizes; photos not shown are never selected.
		for (int i = 0; i < photoList.size(); i++) if (list.contains(photoList.get(i))) photoTable.addRowSelectionInterval(i, i);
	}
	/** Selects every step-th row from start to end. */
	public void applySelection(int start, int end, int step) {
		photoTable.clearSelection();
		// A start below 0 begins at 0 and a step below 1 counts as 1; e.g. start 2, end 10, step 3
		// selects rows 2, 5 and 8.
		for (int i = Math.max(0, start); i <= end && i < photoTable.getRowCount(); i += Math.max(1, step)) photoTable.addRowSelectionInterval(i, i);
	}
	/**
	 * Clears both the table's selection and each photo's own flag, which prepareSelection
	 * otherwise copies from the table.
	 */
	public void clearSelection() { photoTable.clearSelection(); for (Photo p : photoList) p.setSelected(false); }
	public void clearViewer() { imageView.reset(); }
	/**
	 * Puts the browser back on currentPath.
	 */
	public void revertSelection() { if (currentPath != null && fileChooser != null) fileChooser.setSelectedFile(new File(currentPath)); }
	public void prepareFolderChange() { prepareFolderChange(true); }
	/** Stops what works on the open folder before another one opens. */
	public void prepareFolderChange(boolean clear) { folderChanging = true; playback.stop(); if (clear) clearViewer(); }
	public void storeChanges() { store.save(getSaveFile()); }
	/**
	 * beginSelection and endSelection bracket a selection change; only the end updates the status
	 * line.
	 */
	public void beginSelection() { selectionLocked = true; }
	/**
	 * Copies the table's selection into each photo's flag, row by row.
	 */
	public void prepareSelection() { for (int i = 0; i < photoList.size(); i++) photoList.get(i).setSelected(photoTable.isRowSelected(i)); }
	public void endSelection() { selectionLocked = false; updateStatus(); }
	public boolean isSelectionLocked() { return selectionLocked; }
	/** Marks the photos selected on the preview's crop tool. */
	public void updateSelection(boolean selected, PhotoList list) { refreshCropPanel(); refreshTable(); }
	public void updateSelection() { prepareSelection(); refreshPreview(); }
	public boolean isActive() { return active; }
	public void setActive(boolean b) { active = b; }
	public void setAutoMode(boolean b) { photoList.getSettings().setMode(b ? 1 : 0); }
	public boolean isPhotoSelectionMode() { return photoSelectionMode; }
	/**
	 * The preview's enabled flag follows the mode.
	 */
	public void setPhotoSelectionMode(boolean b) { photoSelectionMode = b; imageView.enabled = b; }
	/**
	 * The flag, the list and the toggle are set together so all three agree.
	 */
	public void setProcessing(boolean b) { processing = b; photoList.setProcessing(b); processToggle.setSelected(b); }
	public void prepare() { setProcessing(true); }
	/**
	 * Stops any playback and goes back to row 0.
	 */
	public void prepareRun() { playback.prepare(this); }
	public void buildIndex(int index) { photoList.rebuild(); }
	public void handleAction(ActionEvent e) { log.debug("Action " + e.getActionCommand()); refreshView(); }
	/**
	 * Shows the modifier keys as text, e.g. "Ctrl+Shift".
	 */
	public void handleShortcut(int mask) { setStatus("", KeyEvent.getModifiersExText(mask)); }
	/** Measures brightness and contrast of every photo in the background (ThumbnailWorker). */
	public void analyzeSequence() { jobs.submit(new ThumbnailWorker(this, Localizer.get("Analyze"), true)); }

	/** Measures the photos of the list (background): value = mean brightness, contrast when the option is on. */
	public void apply(PhotoList list) {
		for (Photo p : list) {
			// A photo without an image is loaded first; one that still has none is skipped and
			// keeps its old values.
			if (p.getImage() == null) p.load(1, 4, true);
			if (p.getImage() == null) continue;
			// The value becomes the mean brightness; contrast, a second pass over the image, runs
			// only while the option is ticked.
			p.setValue(computeLuma(p.getImage()));
			if (optionBox.isSelected()) p.setContrast(computeContrast(p.getImage()));
		}
	}
	/** Shows the measured values; with the option the chart too. */
	public void apply(boolean option) {
		refreshView();
		if (option) showHistogram();
	}

	/** Mean brightness (0..1) of an image. */
	public double computeLuma(BufferedImage img) {
		double sum = 0;
		int n = 0;
		// The step is a 64th of each side, at least 1, so roughly 65 by 65 pixels are read
		// whatever the size: a 6000 × 4000 image steps 93 and 62 pixels and reads 65 × 65 = 4225
		// pixels.
		for (int y = 0; y < img.getHeight(); y += Math.max(1, img.getHeight() / 64))
			for (int x = 0; x < img.getWidth(); x += Math.max(1, img.getWidth() / 64), n++) {
				int rgb = img.getRGB(x, y);
				// Rec. 601 luma weights on the 8-bit channels, scaled to 0..1 and ignoring alpha:
				// white gives 1.0 and pure red (255, 0, 0) gives 0.299.
				sum += (0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255)) / 255;
			}
		// An image with no width or height reads nothing and gives 0 instead of dividing by zero.
		return n == 0 ? 0 : sum / n;
	}
	/** Contrast of an image: standard deviation of its brightness (0..1). */
	public double computeContrast(BufferedImage img) {
		// computeLuma gives the mean first; the loop then walks the same grid a second time.
		double mean = computeLuma(img), sum = 0;
		int n = 0;
		for (int y = 0; y < img.getHeight(); y += Math.max(1, img.getHeight() / 64))
			for (int x = 0; x < img.getWidth(); x += Math.max(1, img.getWidth() / 64), n++) {
				int rgb = img.getRGB(x, y);
				// Deviation from the mean: an image half black and half white has mean 0.5 and
				// every deviation 0.5, so the result is 0.5.
				double l = (0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255)) / 255 - mean;
				sum += l * l;
			}
		// Population standard deviation, dividing by n rather than n - 1.
		return n == 0 ? 0 : Math.sqrt(sum / n);
	}

	// ---- editing ----------------------------------------------------------------------------------

	/** Smooths the value column of the photos (all, or the selected rows when applyAll is false). */
	public void applyToPhotos(PhotoList list, boolean all) {
		smoothing.refresh(); // keeps the values for undo
		if (all) {
			// All rows of the model are smoothed with smoothingFactor; the toolbar's Smooth button
			// takes this path.
			int[] rows = tableModel.getAllRows();
			smoothing.applyAdjustment(rows, false, true, list, false, smoothingFactor);
		} else smoothing.adjust(false, true);
	}
	/** Copies the value of the selected row's column to the other rows (all, or the selected ones). */
	public void applyColumn(int column, boolean all) {
		// No selected row, or a column left of the photo columns, returns before anything changes
		// or is kept for undo.
		int row = photoTable.getSelectedRow();
		if (row < 0 || column < PhotoTableModel.columnOffset) return;
		// The snapshot comes before the change, so one undo restores every row it touches.
		undoManager.snapshot(photoList);
		Object v = tableModel.getValueAt(row, column);
		int[] rows = all ? tableModel.getAllRows() : tableModel.getSelectedRows();
		// Table column c maps to photo column c - columnOffset, as in resetColumn.
		for (int r : rows) photoList.get(r).setColumnValue(column - PhotoTableModel.columnOffset, v);
		refreshTable();
	}
	/** Sets a photo column of the list to the value of the current row. */
	public void applyColumnValue(PhotoList list, int column) {
		Photo cur = list.getCurrent();
		// Uses the list's current photo as the source; without one, or with a negative column,
		// nothing happens.
		if (cur == null || column < 0) return;
		// The column is already a photo column, without the table offset, and no undo snapshot is
		// taken.
		for (Photo p : list) p.setColumnValue(column, cur.getColumnValue(column));
		refreshTable();
	}
	public void resetColumn(int column) {
		// Kept for undo, then every photo's column is set to null.
		undoManager.snapshot(photoList);
		for (Photo p : photoList) p.setColumnValue(column - PhotoTableModel.columnOffset, null);
		refreshTable();
	}
	/**
	 * Type 2 marks a keyframe; showKeyframes selects rows by the same value.
	 */
	public void addKeyframes() { for (int r : tableModel.getSelectedRows()) photoList.get(r).setType(2); refreshTable(); }
	public void showKeyframes() { photoTable.clearSelection(); for (int i = 0; i < photoList.size(); i++) if (photoList.get(i).getType() == 2) photoTable.addRowSelectionInterval(i, i); }
	public void processRows(int[] rows, boolean again) {
		for (int r : rows) {
			Photo p = photoList.get(r);
			// again reloads every row; otherwise only rows without an image load, and the last
			// argument is the opposite of again.
			if (again || p.getImage() == null) p.load(1, 4, !again);
			// A row whose image still fails keeps its old value.
			if (p.getImage() != null) p.setValue(computeLuma(p.getImage()));
		}
		refreshView();
	}
	/**
	 * operation must be a Runnable; anything else throws ClassCastException before the refresh.
	 */
	public void runOperation(PhotoList list, Object operation) { ((Runnable) operation).run(); refreshView(); }
	/**
	 * Restores the values kept by the last snapshot; an empty stack leaves the list as it is.
	 */
	public void undo() { undoManager.undo(photoList); refreshView(); }
	public void redo() { undoManager.redo(photoList); refreshView(); }
	/**
	 * Two workers queued in order: the progress display, then the save itself.
	 */
	public void saveMetadata() { jobs.submit(new ProgressWorker(this, Localizer.get("Save"), true, getSaveFile().getName())); jobs.submit(new SaveWorker(this)); }
	/** Asks for an offset and adds it to the clicked adjustment column of the photos (all six without a click). */
	public void applyOffset() {
		// The default answer is 0; cancel returns null and nothing changes.
		String v = JOptionPane.showInputDialog(this, Localizer.get("Offset"), "0");
		if (v == null) return;
		try {
			// Each photo gets the offset before the task is queued; a text that is no number fails
			// at the first photo, so no photo changes.
			for (Photo p : photoList) p.setOffset(Double.valueOf(v.trim()));
		} catch (NumberFormatException e) {
			showError(Localizer.get("Apply offset"), e.getMessage());
			return;
		}
		// The clicked header column when it is at least offset, else the column at offset +
		// rangeStart.
		int column = clickedColumn >= PhotoTableModel.offset ? clickedColumn : PhotoTableModel.offset + Photo.rangeStart;
		jobs.submit(new ApplyOffsetTask(this, Localizer.get("Apply offset"), true, column, false));
	}
	/** Asks for a preset of the presets folder, sets its values on the photos and fades the preview in. */
	public void applyPreset() {
		// Starts in the preset manager's folder; only a confirmed choice goes on.
		JFileChooser c = new JFileChooser(SolvaZoMain.presetManager.getFolder());
		if (c.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		try {
			// PresetItem reads the chosen file; a read error or bad preset lands in the catch, and
			// no worker is queued.
			ApplyPresetWorker w = new ApplyPresetWorker(this, Localizer.get("Apply preset"), true, photoList, new unnamed.PresetItem(c.getSelectedFile()));
			jobs.submit(w);
			// The second worker is given the first, to follow its progress.
			jobs.submit(new ProgressLoopWorker(w, Localizer.get("Apply preset"), true));
		} catch (IOException | RuntimeException e) {
			showError(Localizer.get("Apply preset"), e.getMessage());
		}
	}
	/**
	 * Runs on the calling thread: metadata first, then the values from the save file, then one
	 * redraw.
	 */
	public void loadMetadata() { for (Photo p : photoList) { p.loadMetadata(null, null, true); p.read(getSaveFile()); } refreshView(); }
	/**
	 * Needs outputDir() to give a folder, as new File(null) throws NullPointerException.
	 */
	public void exportSequence() { folderLoader.export(new File(outputDir()), false, false, false); }
	/** Saves the session after a task changed photos; the row count shown is updated. */
	public void updateSession(boolean saveNow, Session s) {
		// Saves only when asked; the title and the toolbar's count are refreshed either way.
		if (saveNow) s.save();
		updateTitle();
		toolbar.refresh();
	}
	/**
	 * The folder's path goes to the status line once the export tasks are queued.
	 */
	public void exportFile(String title, File dir, boolean all) { folderLoader.export(dir, all, false, false); setStatus(title, dir.getPath()); }
	public void importSequence() { openFolder(); }
	public void startProcessing() { startProcessing(null, null, false); }
	/**
	 * all picks every row, otherwise the selected ones; they are processed on the calling thread,
	 * loading only rows that have no image yet.
	 */
	public void startProcessing(String title, String text, boolean all) { processRows(all ? tableModel.getAllRows() : tableModel.getSelectedRows(), false); }
	public void runProcessing(boolean all, SwingWorker<?, ?> caller) { startProcessing(null, null, all); }
	/** Asks where the video goes, then renders it. */
	public void openRenderDialog() {
		// Does nothing without photos.
		if (photoList.isEmpty()) return;
		JFileChooser c = new JFileChooser(outputDir());
		// Proposes <folder name>.mp4 in the output folder, e.g. Alps.mp4.
		c.setSelectedFile(new File(outputDir(), photoList.getFolder().getName() + ".mp4"));
		if (c.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) render(c.getSelectedFile());
	}
	public void startRender() { renderVideo(); }
	/** Encodes the sequence into a video in the output folder with the outside encoder. */
	public void renderVideo() {
		// Uses the same name as the dialog's default, without asking.
		if (!photoList.isEmpty()) render(new File(outputDir(), photoList.getFolder().getName() + ".mp4"));
	}
	private void render(File video) {
		// Covers rows 0 to size - 1 with step 1, and is named after the video file.
		jobs.submit(new EncodeTask(host, video.getName(), true, video, 1f, 0, photoList.size() - 1, 1));
	}
	public void showHistogram() { chart.setVisible(true); chart.repaint(); }
	/**
	 * Applies the current hideUnused setting again, which queues a column-width update.
	 */
	public void showOptions() { setAdvanced(hideUnused); }
	/** Saves the settings and opens their file with the system's editor. */
	public void showPreferences() {
		// Saved first, so the editor opens the current settings.
		SolvaZoMain.getSettings().save();
		openFile(SolvaZoMain.getSettings().file(), true);
	}
	public void checkDngConverter() {
		SolvaZoMain.Tool converter = new SolvaZoMain.Tool("dngConverterPath");
		// The stored DNG converter version is cleared when the tool is not available; a new
		// UpdateInfo is then made from updateUrl.
		if (!converter.isAvailable()) SolvaZoMain.dngConverterVersion = null;
		main.updateInfo = new SolvaZoMain.UpdateInfo(SolvaZoMain.updateUrl);
	}
	/** A version text "a.b.c" as one number, or -1 when it is no version. */
	public long parseVersion(String v) {
		if (v == null) return -1;
		// Splits on literal dots; "1.2.3" gives 1002003 and "2.10" gives 2010000, since a missing
		// part counts as 0.
		String[] p = v.trim().split("\\.");
		long r = 0;
		try {
			// Three digits per part, so parts up to 999 keep their order; a fourth part is
			// ignored.
			for (int i = 0; i < 3; i++) r = r * 1000 + (i < p.length ? Long.parseLong(p[i]) : 0);
		} catch (NumberFormatException e) {
			// Any part that is no number, as in "1.x", makes the whole result -1.
			return -1;
		}
		return r;
	}

	/** Copies (or moves) files into a folder; answers whether all were copied. */
	public boolean copyFiles(Vector<File> files, File target, boolean move, boolean overwrite, boolean sidecars,
			boolean keepDates, int max, boolean open) {
		boolean ok = true;
		int n = 0;
		for (File f : files) {
			// max 0 or below copies all; with max 2 the third file ends the loop, as n only counts
			// while a limit is set.
			if (max > 0 && n++ >= max) break;
			try {
				// Same file name inside the target folder.
				java.nio.file.Path to = new File(target, f.getName()).toPath();
				// A move replaces an existing file only with overwrite, otherwise Files.move
				// throws FileAlreadyExistsException, logged like any failure; a copy without
				// overwrite silently skips existing files and keeps attributes such as the
				// modification time.
				if (move) Files.move(f.toPath(), to, overwrite ? new StandardCopyOption[] {StandardCopyOption.REPLACE_EXISTING} : new StandardCopyOption[0]);
				else if (overwrite || !to.toFile().exists()) Files.copy(f.toPath(), to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
			} catch (IOException e) {
				log.error("Cannot copy " + f, e);
				// One failure makes the result false, but the remaining files are still tried.
				ok = false;
			}
		}
		// The target folder opens as the sequence when asked, even after failures.
		if (open) openFolder(target);
		return ok;
	}

	// ---- playback ---------------------------------------------------------------------------------

	/** Whether the sequence is of raw photos (their previews show once their metadata is read). */
	public boolean isRaw() { return !photoList.isEmpty() && !PhotoFileFilter.getInstance().accept(photoList.get(0).getFile()); }
	public boolean isPlaying() { return playing; }
	/**
	 * playing is set before playback.stop, so stop's own setPlaying(false) call finds it already
	 * false and does not loop.
	 */
	public void setPlaying(boolean b) { playing = b; playButton.setSelected(b); if (b) playback.start(this); else playback.stop(); }
	public boolean isPlaybackRunning() { return playback.isRunning(); }
	public void togglePlayback() { setPlaying(!playing); }

	// ---- the paired controls ------------------------------------------------------------------------

	public Controls getPrimaryView() { return primaryView; }
	public Controls getSecondaryView() { return secondaryView; }
	public Controls getLeftPanel() { return leftPanel; }
	public Controls getRightPanel() { return rightPanel; }
	public Controls getSidePanel() { return sidePanelControls; }
	public Controls getSyncControls() { return syncControls; }
	public Controls getZoomControls() { return zoomControls; }
	public Controls getStateControls() { return stateControls; }
	public Controls getControlPanel() { return controlPanel; }
	public SliderPanels getSliderPanel() { return sliderPanels; }
	public JToggleButton getSyncToggle() { return controlPanel.syncToggle; }
	public Toolbar getToolbar() { return toolbar; }

	/** A group of a slider and toggles; the sync listeners keep a group and its twin alike. */
	public static class Controls extends JPanel {
		private static final long serialVersionUID = 1L;
		/**
		 * Range 0 to 100, starting at 0.
		 */
		public final JSlider slider = new JSlider(0, 100, 0);
		public final JToggleButton toggle = new JToggleButton(), syncToggle = new JToggleButton();

		public JSlider getSlider() { return slider; }
		public JSlider getMainSlider() { return slider; }
		public Controls getSliderPanel() { return this; }
		public Controls getControls() { return this; }
		public Controls getToolbar() { return this; }
		public JToggleButton getToggle() { return toggle; }
		public JToggleButton getToggleButton() { return toggle; }
		public JToggleButton getStateToggle() { return toggle; }
		public JToggleButton getAutoToggle() { return toggle; }
		public JToggleButton getSyncToggle() { return syncToggle; }
		public JToggleButton getSyncButton() { return syncToggle; }
		/** Back to the start: slider at its minimum, toggles off. */
		public void reset() { slider.setValue(slider.getMinimum()); toggle.setSelected(false); syncToggle.setSelected(false); }
	}

	/** The slider groups of the main view. */
	public static class SliderPanels {
		/**
		 * main and sync are twin groups that wireTwins connects.
		 */
		final Controls main = new Controls(), sync = new Controls();
		public Controls getSlider() { return main; }
		public Controls getSliderPanel() { return sync; }
	}

	/** The toolbar; its buttons run the commands of the menu. */
	public static class Toolbar extends JToolBar {
		private static final long serialVersionUID = 1L;
		public final JButton applyButton, editButton, exportButton, graphButton, importButton, loadButton, openButton,
				optionsButton, previewButton, processButton, renderButton, saveButton, syncButton, undoButton, startButton;
		final JToggleButton viewToggle = new JToggleButton(Localizer.get("View"));
		final JLabel statusBar = new JLabel();
		final MainFrame f;

		Toolbar(MainFrame f) {
			this.f = f;
			// Fixed in place; the bar cannot be dragged off.
			setFloatable(false);
			openButton = button("Open", e -> f.openFolder());
			// Adds files through the program's file loader rather than opening a folder.
			loadButton = button("Add", e -> SolvaZoMain.getInstance().fileLoader.load());
			importButton = button("Import", e -> f.importSequence());
			saveButton = button("Save", e -> f.saveMetadata());
			undoButton = button("Undo", e -> f.undo());
			applyButton = button("Smooth", e -> f.applyToPhotos(f.photoList, true));
			editButton = button("Analyze", e -> f.analyzeSequence());
			processButton = button("Process", e -> f.startProcessing());
			previewButton = button("Preview", e -> f.showPreview());
			graphButton = button("Chart", e -> f.showHistogram());
			syncButton = button("Reload", e -> f.refreshFolder());
			exportButton = button("Export", e -> f.exportSequence());
			renderButton = button("Render", e -> f.renderVideo());
			optionsButton = button("Options", e -> f.showPreferences());
			startButton = button("Start", e -> f.startProcessing());
			// Stop is added twice on the bar, each with its own StopListener.
			button("Stop", new StopListener(f));
			button("Refresh", new RefreshButtonListener(f));
			// The frame's play toggle sits here, after the command buttons and before the range
			// button.
			add(f.playButton);
			f.rangeModeButton.setText(Localizer.get("Range"));
			add(f.rangeModeButton);
			button("Play selection", new EditRangeListener(f));
			button("Stop", new StopListener(f));
			f.playButton.setText(Localizer.get("Play"));
			f.playButton.addItemListener(new ToggleStateListener(f)); // checks first, then the action plays or stops
			f.playButton.addActionListener(e -> f.setPlaying(f.playButton.isSelected()));
			add(viewToggle);
			add(statusBar);
			// Open and Import start disabled, and setPhotoButtonsEnabled leaves them out.
			openButton.setEnabled(false);
			importButton.setEnabled(false);
		}

		/**
		 * Adds each button in call order, which is the bar's left-to-right order.
		 */
		private JButton button(String name, java.awt.event.ActionListener l) {
			JButton b = new JButton(Localizer.get(name));
			b.addActionListener(l);
			add(b);
			return b;
		}

		void setPhotoButtonsEnabled(boolean b) {
			// Only these eleven follow the photo state; Open, Add, Import, Options and the buttons
			// without fields keep their state.
			for (JButton x : new JButton[] {saveButton, undoButton, applyButton, editButton, processButton, previewButton,
					graphButton, syncButton, exportButton, renderButton, startButton}) x.setEnabled(b);
		}
		public JToggleButton getPlayButton() { return f.playButton; }
		public JButton getProcessButton() { return processButton; }
		public JToggleButton getViewToggle() { return viewToggle; }
		public Toolbar getStatusBar() { return this; }
		/** Shows the number of photos of the sequence. */
		public void refresh() { statusBar.setText(" " + f.photoList.size() + " "); }
	}

	/** Menu items the state of the sequence enables. */
	public static class Actions {
		public JMenuItem renderItem, saveItem;
		/**
		 * renderItem is set after saveItem in buildMenu, so checking it covers both; before that
		 * nothing happens.
		 */
		void setEnabled(boolean b) { if (renderItem != null) { renderItem.setEnabled(b); saveItem.setEnabled(b); } }
	}

	/** Icons of the dialogs and the status line. */
	public static class Icons {
		/**
		 * Six icons, each loaded the same way at a scaled 16 pixels.
		 */
		public final ImageIcon busyIcon = icon(), cancelIcon = icon(), nextIcon = icon(), nextDisabledIcon = icon(),
				previousIcon = icon(), previousDisabledIcon = icon();
		private static ImageIcon icon() { return new ImageIcon(DisplayScale.getInstance().loadImage(SolvaZoMain.class.getResource(""), 16)); }
	}

	/** The open session: the sequence and its place. */
	public static class Session {
		final MainFrame f;
		Session(MainFrame f) { this.f = f; }
		public void clear() { f.closeSequence(); }
		/**
		 * Resets the list, goes back to row 0 and redraws.
		 */
		public void reset() { f.photoList.reset(); f.frameSlider.setValue(0); f.refreshView(); }
		public boolean hasPhotos() { return !f.photoList.isEmpty(); }
		public boolean hasImages() { return hasPhotos(); }
		public boolean isBusy() { return f.isBusy(); }
		/**
		 * Saves to getSaveFile, the custom settings file when one is set.
		 */
		public void save() { f.store.save(f.getSaveFile()); }
		public Navigator getNavigator() { return f.navigator; }
	}

	/** Moves through the sequence and opens places. */
	public static class Navigator {
		final MainFrame f;
		Navigator(MainFrame f) { this.f = f; }
		/**
		 * Slider first, then the table selection; an out-of-range row is clamped by the slider but
		 * ignored by selectRow.
		 */
		public void moveTo(int row) { f.frameSlider.setValue(row); f.selectRow(row); }
		/** Opens another folder (the open one stays as it is). */
		public void open(String location) {
			// Empty text and the path already shown are ignored.
			if (location != null && !location.isEmpty() && !location.equals(f.currentPath)) f.openFolder(new File(location));
		}
	}

	/** The folders opened last. */
	public static class LocationBox {
		final JComboBox<String> box = new JComboBox<>();
		/**
		 * The selected entry, which in this editable box can also be a typed path.
		 */
		public String getLocation() { return (String) box.getSelectedItem(); }
	}

	/** Opens and exports whole folders. */
	public static class FolderLoader {
		final MainFrame f;
		/**
		 * While false, open does nothing.
		 */
		private boolean active = true;
		FolderLoader(MainFrame f) { this.f = f; }
		public void open(File dir, boolean keep, boolean refresh) { open(dir, keep, refresh, null); }
		public void open(File dir, boolean keep, boolean refresh, String settings) {
			if (!active) return;
			// A settings path given here becomes the file getSaveFile uses from now on.
			if (settings != null) f.settingsFile = new File(settings);
			// Without a folder the user is asked for one.
			if (dir != null) f.openFolder(dir);
			else f.openFolder();
		}
		public void open(File dir, boolean a, boolean b, boolean c, boolean d) { open(dir, a, b, null); }
		public void reload(File dir, boolean a, boolean b) { open(dir, a, b, null); }
		public void openWithDefault(File settings, boolean keep, boolean refresh, String path, File defaultFolder, boolean x) {
			// The settings file is set even when the loader is inactive and the open is then
			// skipped.
			f.settingsFile = settings;
			open(defaultFolder, keep, refresh, null);
		}
		public void setActive(boolean b) { active = b; }
		/** Writes each photo's values (all photos, or the selected ones) into the folder's settings file. */
		public void export(File dir, boolean all, boolean overwrite, boolean x) {
			if (dir == null) return;
			// No selected row means all rows, so with nothing selected every photo is exported.
			int[] rows = all || f.photoTable.getSelectedRowCount() == 0 ? f.tableModel.getAllRows() : f.tableModel.getSelectedRows();
			// One ExportWorker per row, named after its photo.
			for (int r : rows) f.jobs.submit(new ExportWorker(f.host, f.photoList.get(r).getName(), true, f.photoList.get(r), dir, r));
		}
	}

	/** Saves the sequence's values. */
	public static class Store {
		final MainFrame f;
		Store(MainFrame f) { this.f = f; }
		/** Writes the values into the file; false (after the error message) if it could not. */
		public boolean save(File file) {
			try {
				// Photos are saved in list order; the first PhotoException stops the rest and
				// skips onSaveDone, so the title keeps its star.
				for (Photo p : f.photoList) p.save(file, true);
				f.onSaveDone();
				return true;
			} catch (unnamed.PhotoException e) {
				f.showError(Localizer.get("Save"), e.getMessage());
				return false;
			}
		}
		public void reset() { f.photoList.getState().reset(); }
		/**
		 * The preview switches to the list; the progress update is posted to the event thread.
		 */
		public void setPhoto(PhotoList list, int index) { f.imageView.photos = list; SwingUtilities.invokeLater(new ProgressUpdater(f.main, index)); }
	}

	/** The selected rows of the table. */
	public static class RowSelection {
		final MainFrame f;
		RowSelection(MainFrame f) { this.f = f; }
		public int[] getRows() { return f.tableModel.getSelectedRows(); }
	}

	/** Whether the loaded list may replace the shown one. */
	public static class ToggleState {
		final MainFrame f;
		ToggleState(MainFrame f) { this.f = f; }
		public int getState() { return f.frameState; }
		/**
		 * Allowed exactly while lockInput has not locked the frame.
		 */
		public boolean isAllowed() { return !f.locked; }
		public boolean isLocked() { return f.locked; }
	}

	/** Runs the batch processing of a folder: opens it and processes every photo. */
	public static class BatchProcessor {
		final MainFrame f;
		BatchProcessor(MainFrame f) { this.f = f; }
		public void process(File dir, boolean all, boolean again, boolean x) {
			if (dir == null) return;
			// The shown list is replaced by an empty one before the load, through the fields
			// directly rather than setPhotos.
			f.photoList = f.photos = new PhotoList();
			f.openFolder(dir);
			// The ExifTool reading runs on its own worker next to the folder load.
			TaskQueue.getInstance().submit(new SwingWorker<List<String[]>, Void>() {
				/** The photos' shutter times, read with ExifTool where it is set up. */
				protected List<String[]> doInBackground() throws Exception {
					// Without ExifTool the list is empty, so done() matches nothing and goes
					// straight to processing.
					return SolvaZoMain.exifTool.isAvailable() ? SolvaZoMain.exifTool.table(dir, "ExposureTime") : new ArrayList<>();
				}
				protected void done() {
					// done() runs on the event thread; get() rethrows a failure of the reading as
					// ExecutionException, which is only logged, and processing still follows.
					try {
						// Each row is a file name and a shutter time; rows with fewer than two
						// fields or a "-" value are skipped, and each row is compared with every
						// photo by name.
						for (String[] row : get())
							for (Photo p : f.photoList) if (row.length > 1 && !row[1].equals("-") && p.getName().equals(row[0])) p.setColumnValue(Photo.SHUTTER, row[1]);
					} catch (Exception e) {
						log.error("ExifTool failed on " + dir, e);
					}
					// Processes all rows, reloading their images when again is set.
					f.processRows(f.tableModel.getAllRows(), again);
					new ColumnWidthUpdater(f).run(); // the shutter column has values now
				}
			});
		}
	}

	/** Converts images with ImageIO into the format of the target file's extension. */
	public static class Converter {
		public void convert(File in, File out, boolean embedPreview, boolean keepMetadata, boolean overwrite) {
			// An existing output is kept unless overwrite is set.
			if (out.exists() && !overwrite) return;
			try {
				// ImageIO.read returns null for a format it has no reader for; that case is logged
				// like a failed write.
				BufferedImage img = javax.imageio.ImageIO.read(in);
				if (img == null || !unnamed.ImageUtil.writeImage(img, false, null, out, log)) log.error("Cannot convert " + in);
			} catch (IOException e) {
				log.error("Cannot convert " + in, e);
			}
		}
	}

	/** Render tasks the photo editor's plug-in asks for: each opens its folder and renders it. */
	public static class RenderQueue {
		final MainFrame f;
		RenderQueue(MainFrame f) { this.f = f; }
		public void addTask(File dir, boolean pair, boolean x, String prefix) {
			// Posted to the event thread; renderFolder is set before the load starts, so loadFiles
			// renders when that load ends.
			SwingUtilities.invokeLater(() -> { f.renderFolder = dir; f.openFolder(dir); });
		}
	}

	/** Processes the photos of a folder. */
	public static class Processor {
		final MainFrame f;
		Processor(MainFrame f) { this.f = f; }
		/**
		 * All rows, without reloading images that are already loaded.
		 */
		public void start(File dir) { f.batchProcessor.process(dir, true, false, false); }
	}

	/** Reads a photo's metadata. */
	public static class MetadataReader {
		/**
		 * The reader passes itself as the metadata's source.
		 */
		public void read(File file, Photo photo) { photo.loadMetadata(this, file, true); }
	}

	/** The progress state of the table. */
	public static class ProgressView {
		final MainFrame f;
		int status;
		ProgressView(MainFrame f) { this.f = f; }
		public ProgressView getModel() { return this; }
		/**
		 * The width update is posted so it runs after the events of the table redraw.
		 */
		public void refresh() { f.refreshTable(); SwingUtilities.invokeLater(new ColumnWidthUpdater(f)); }
		/**
		 * Status 2 shows the localized Done; any other value clears the status line and hides the
		 * bar.
		 */
		public void setStatus(int s) { status = s; f.setStatus("", s == 2 ? Localizer.get("Done") : ""); }
		public void setMode(int m) { setStatus(m); }
	}

	/** Background tasks of the window, by name. */
	public static class Tasks {
		/**
		 * Workers by name; a new worker of the same name replaces the entry of the earlier one.
		 */
		private final Map<String, SwingWorker<?, ?>> running = new HashMap<>();
		/**
		 * Each method is synchronized so the map can be used from any thread.
		 */
		public synchronized boolean isRunning(String name) {
			SwingWorker<?, ?> w = running.get(name);
			// Unknown or finished names count as not running.
			return w != null && !w.isDone();
		}
		public synchronized int count() {
			// Finished workers are dropped first, so only unfinished ones are counted.
			running.values().removeIf(SwingWorker::isDone);
			return running.size();
		}
		public synchronized void submit(SwingWorker<?, ?> w) {
			// The key is the task name of a BackgroundTask, otherwise the worker's toString; the
			// worker is registered before it is queued.
			running.put(w instanceof BackgroundTask ? ((BackgroundTask<?, ?>) w).getTaskName() : w.toString(), w);
			TaskQueue.getInstance().submit(w);
		}
		public void schedule(SwingWorker<?, ?> w) { submit(w); }
	}

	/** Plays the sequence: moves the frame slider on at the frame rate. */
	public static class Playback {
		private Timer timer;
		private boolean paused;
		private int mode;
		/**
		 * Stops first, then rewinds to row 0.
		 */
		void prepare(MainFrame f) { stop(); f.frameSlider.setValue(0); }
		void start(MainFrame f) {
			// An earlier timer is stopped before a new one replaces it, so two never run at once.
			if (timer != null) timer.stop();
			// Interval 1000 / frameRate ms: 25 fps gives 40 ms and 30 gives 33; a rate of 0 or
			// below counts as 1, giving one frame per second.
			timer = new Timer(1000 / Math.max(1, SolvaZoMain.frameRate), e -> {
				int v = f.frameSlider.getValue() + 1;
				// Past the last row playback ends through setPlaying(false), which also stops this
				// timer.
				if (v > f.frameSlider.getMaximum()) { f.setPlaying(false); return; }
				f.frameSlider.setValue(v);
			});
			// running here is MainFrame's static flag, as Playback has no field of that name.
			running = true;
			timer.start();
		}
		/** Stops the timer and a running PlaybackTask. */
		public void stop() {
			if (timer != null) timer.stop();
			running = false;
			// Also cancels the frame's playbackTask, interrupting it if it is running.
			if (instance != null && instance.playbackTask != null) instance.playbackTask.cancel(true);
			// Keeps the play toggle in step; when setPlaying is the caller, playing is already
			// false, so this does not loop.
			if (instance != null && instance.playing) instance.setPlaying(false);
		}
		/**
		 * True only while the timer runs.
		 */
		public boolean isRunning() { return timer != null && timer.isRunning(); }
		public boolean isPaused() { return paused; }
		public int mode() { return mode; }
	}

	/** Keeps the values of the photos before each change, for undo and redo. */
	public static class UndoManager {
		/**
		 * Each entry is a rows × columns table of photo values.
		 */
		private final Deque<Object[][]> undo = new ArrayDeque<>(), redo = new ArrayDeque<>();
		private static Object[][] values(PhotoList l) {
			// Holds the value objects as the photos return them.
			Object[][] v = new Object[l.size()][Photo.columnCount];
			for (int i = 0; i < l.size(); i++) for (int c = 0; c < Photo.columnCount; c++) v[i][c] = l.get(i).getColumnValue(c);
			return v;
		}
		private static void restore(PhotoList l, Object[][] v) {
			// Restores as many rows as both have: a list that grew keeps its extra rows, and
			// values for rows that are gone are ignored.
			for (int i = 0; i < l.size() && i < v.length; i++) for (int c = 0; c < Photo.columnCount; c++) l.get(i).setColumnValue(c, v[i][c]);
		}
		/**
		 * A new change clears redo, so redo only replays changes that were undone.
		 */
		void snapshot(PhotoList l) { undo.push(values(l)); redo.clear(); }
		/** Runs a task after keeping the values it may change. */
		public void execute(SwingWorker<?, ?> task) { snapshot(instance.photoList); TaskQueue.getInstance().submit(task); }
		/**
		 * The current values go onto the other stack before restoring, so undo and redo can swap
		 * back and forth.
		 */
		void undo(PhotoList l) { if (!undo.isEmpty()) { redo.push(values(l)); restore(l, undo.pop()); } }
		void redo(PhotoList l) { if (!redo.isEmpty()) { undo.push(values(l)); restore(l, redo.pop()); } }
	}

	/** The two folder views of the copy dialog. */
	public static class FileBrowser {
		/**
		 * Reached through the static MainFrame.fileBrowser, so the folders stay between dialogs.
		 */
		final JFileChooser source = new JFileChooser(), target = new JFileChooser();
		boolean busy;
		public JFileChooser getSourceChooser() { return source; }
		public JFileChooser getTargetChooser() { return target; }
		public void setBusy(boolean b) { busy = b; }
		void rescan() { source.rescanCurrentDirectory(); target.rescanCurrentDirectory(); }
		/**
		 * Shows the two folders: Copy and Move put the files chosen on the left into the folder on the right
		 * (CopyFilesWorker); Copy metadata copies the sidecars of the left folder's photos (MetadataCopyWorker).
		 */
		void show(MainFrame f) {
			// Several files can be picked on the left; the right side picks folders only.
			source.setMultiSelectionEnabled(true);
			target.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			JPanel choosers = new JPanel(new java.awt.GridLayout(1, 2)), buttons = new JPanel();
			for (JFileChooser c : new JFileChooser[] {source, target}) {
				// Without their own buttons; the dialog's buttons below act on them.
				c.setControlButtonsAreShown(false);
				// A component has one parent, so adding the choosers to this new panel takes them
				// out of an earlier dialog's panel.
				choosers.add(c);
			}
			String[] names = {"Copy", "Move", "Copy metadata", "Convert"};
			for (int i = 0; i < names.length; i++) {
				// The button's index, captured per loop pass for its listener: 0 Copy, 1 Move, 2
				// Copy metadata, 3 Convert.
				int kind = i;
				JButton b = new JButton(Localizer.get(names[i]));
				b.addActionListener(e -> {
					// The target is the folder selected on the right, else the folder it shows.
					File to = target.getSelectedFile() != null ? target.getSelectedFile() : target.getCurrentDirectory();
					// Convert writes each chosen file as <base name>.png into the target.
					if (kind == 3) for (File s : source.getSelectedFiles())
						jobs.submit(new ImageConvertWorker(f, s.getName(), true, s, new File(to, unnamed.FileNames.getBaseName(s) + ".png"), true, true, false));
					else if (kind == 2) jobs.submit(new MetadataCopyWorker(f, names[kind], true, source.getCurrentDirectory(), to));
					else {
						// The browser is marked busy before the copy worker is queued.
						setBusy(true);
						// kind == 1 passes the move flag; the chosen files go in a Vector in their
						// selected order.
						jobs.submit(new CopyFilesWorker(f, names[kind], true, new Vector<>(java.util.Arrays.asList(source.getSelectedFiles())),
								to, kind == 1, false, false, false, 0, false));
					}
				});
				buttons.add(b);
			}
			// Not modal, so the main window stays usable while it is open.
			JDialog d = new JDialog(f, Localizer.get("Copy files"), false);
			d.getContentPane().add(choosers, BorderLayout.CENTER);
			d.getContentPane().add(buttons, BorderLayout.SOUTH);
			d.pack();
			d.setLocationRelativeTo(f);
			d.setVisible(true);
		}
	}

	/** The progress bar of the status line. */
	public static class ProgressBar extends JProgressBar {
		private static final long serialVersionUID = 1L;
		/** Shows the given part (0..1) as done. */
		public void setFraction(double f) { setValue((int) Math.round(f * getMaximum())); }
	}

	/** The photo table. */
	public static class PhotoTable extends JTable {
		private static final long serialVersionUID = 1L;
		PhotoTable(PhotoTableModel m) { super(m); }
		public int[] getSelectedIndices() { return getSelectedRows(); }
		/**
		 * Forwards to the model, so code holding the table can redraw rows.
		 */
		public void fireTableRowsUpdated(int first, int last) { ((PhotoTableModel) getModel()).fireTableRowsUpdated(first, last); }
	}

	/** Draws the value, smoothed value and delta of each photo over the sequence. */
	public static class Chart extends JPanel {
		private static final long serialVersionUID = 1L;
		final MainFrame f;
		/**
		 * Dark grey background.
		 */
		Chart(MainFrame f) { this.f = f; setBackground(new Color(35, 35, 35)); }
		public void reset() { repaint(); }
		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			PhotoList l = f.photoList;
			// Needs two photos: fewer give nothing to join, and size - 1 below would be zero.
			if (l.size() < 2) return;
			// VALUE is drawn in the first accent colour, then SMOOTHED in the second on top.
			int[] cols = {Photo.VALUE, Photo.SMOOTHED};
			Color[] colors = {Colors.firstAccent, Colors.secondAccent};
			for (int k = 0; k < cols.length; k++) {
				g.setColor(colors[k]);
				int px = -1, py = 0;
				for (int i = 0; i < l.size(); i++) {
					Object v = l.get(i).getColumnValue(cols[k]);
					// A missing or non-Double value breaks the line, and the next point starts
					// afresh.
					if (!(v instanceof Double)) { px = -1; continue; }
					// x spreads rows over the width and y puts 1 at the top and 0 at the bottom:
					// width 401 with 5 photos gives x 0, 100, ..., 400, and 0.25 on height 121
					// gives y 90.
					int x = i * (getWidth() - 1) / (l.size() - 1), y = (int) ((1 - (Double) v) * (getHeight() - 1));
					if (px >= 0) g.drawLine(px, py, x, y);
					px = x;
					py = y;
				}
			}
		}
	}

	/** Draws the used memory over the last minutes. */
	static class MemoryGraph extends JPanel {
		private static final long serialVersionUID = 1L;
		final MainFrame f;
		MemoryGraph(MainFrame f) { this.f = f; }
		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			List<Long> h = f.history;
			// Never below 1, so an empty or all-zero history does not divide by zero.
			long max = Math.max(1, h.stream().mapToLong(Long::longValue).max().orElse(1)); // the highest sample fills the height
			g.setColor(Colors.firstAccent);
			for (int i = 0; i < h.size(); i++) {
				// Newest sample at the right edge, each older one width / historySize pixels
				// further left; width 240 spaces them 2 pixels apart.
				int x = getWidth() - 1 - i * getWidth() / historySize;
				// A vertical bar up from the bottom, its height the sample's share of max.
				g.drawLine(x, getHeight(), x, getHeight() - (int) (h.get(h.size() - 1 - i) * getHeight() / max));
			}
		}
	}
}
