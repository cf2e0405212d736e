/*
 * Passes each activated link of the HTML dialog to the main frame's openLink, which hands it to
 * the desktop browser; hover events and links with no URL are ignored.
 */
package solvazo;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens the links of an HTML message in the browser. */
class HtmlLinkListener implements HyperlinkListener {
	final HtmlDialogRunner owner;

	HtmlLinkListener(HtmlDialogRunner owner) { this.owner = owner; }

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) owner.owner.openLink(e.getURL().toString());
	}
}
