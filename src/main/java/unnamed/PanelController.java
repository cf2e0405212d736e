/*
 * Two ways of showing a message: as information or as a warning.
 */
package unnamed;

/** Shows the notes of a selection toggle (SelectionItemListener). */
public interface PanelController {
	void showInfo(String text);

	void showWarning(String text);
}
