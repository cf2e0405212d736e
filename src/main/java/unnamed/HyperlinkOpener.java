/*
 * Listens for hyperlink events and hands each activated link to the desktop, choosing the browser
 * or the mail client by the link's URI scheme.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HyperlinkOpener implements HyperlinkListener {

    public final HyperlinkHost host;

    public HyperlinkOpener(HyperlinkHost host) {
        this.host = host;
    }

    /** Opens an activated link in the browser or in the mail client. */
    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Hover events such as ENTERED and EXITED are ignored; only activation opens anything.
        if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
            URI uri = null;
            try {
                uri = e.getURL().toURI();
                // Either of two scheme strings sends the link to the browser; every other scheme
                // is passed to the mail client.
                if (uri.getScheme().equals(Lpt9.b_3("")) || uri.getScheme().equals(Kg.b(""))) {
                    Desktop.getDesktop().browse(uri);
                }
                else {
                    Desktop.getDesktop().mail(uri);
                }
            }
            catch(URISyntaxException uri_ex) {
            	// Failures are printed and swallowed, so a bad link never propagates out of the
            	// listener.
            	uri_ex.printStackTrace();
            }
            catch(IOException io_ex) {
            	io_ex.printStackTrace();
            }
        }
    }

}
