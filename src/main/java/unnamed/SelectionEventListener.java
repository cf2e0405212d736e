/*
 * Callback interface that receives each selection change event of a panel.
 */
package unnamed;

/** Hears selection changes of a {@link SelectionPanel}. */
public interface SelectionEventListener {
    void handleEvent(SelectionEvent event);
}
