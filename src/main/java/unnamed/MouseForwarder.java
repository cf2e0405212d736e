/*
 * Component that hands every mouse event to a FileTreeModel and returns no tooltip text for any
 * event.
 */
package unnamed;

import java.awt.event.MouseEvent;

public class MouseForwarder extends MouseAwareComponent {
	
    public final FileTreeModel handler;

    public MouseForwarder(FileTreeModel model) {
        handler = model;
    }

    @Override
    public String getToolTipText(MouseEvent mouseevent) {
        return null;
    }

    @Override
    public void onMouseEvent(MouseEvent mouseevent) {
        handler.handleMouseEvent(mouseevent);
    }

}
