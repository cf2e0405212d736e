/*
 * Builds a read-only, transparent JEditorPane from the stored HTML, adds three style rules and a
 * link listener that receives this runner, then shows the pane in a message dialog with the stored
 * owner, title and message type.
 */
package solvazo;

import com.drew.imaging.tiff.TiffReader;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import unnamed.Dialogs;

class HtmlDialogRunner implements Runnable {
	
    @Override
    public void run() {
        JEditorPane pane = new JEditorPane(solvazo.photo.PhotoTexts.decode(""), html);
        pane.addHyperlinkListener(new HtmlLinkListener(this));
        pane.setEditable(false);
        pane.setOpaque(false);
        // The cast requires the pane's editor kit to be an HTMLEditorKit, which depends on the
        // content type passed to the constructor above.
        StyleSheet ss = ((HTMLEditorKit)pane.getEditorKit()).getStyleSheet();
        ss.addRule(TiffReader.b(""));
        ss.addRule(solvazo.photo.PhotoTexts.decode(""));
        ss.addRule(TiffReader.b(""));
        Dialogs.showMessage(owner, pane, title, messageType);
    }
    
	HtmlDialogRunner(final MainFrame owner, String html, String title, int messageType) {
		this.owner = owner;
		this.html = html;
		this.title = title;
		this.messageType = messageType;
	}

	final int messageType;
	final String title;
	final String html;
	final MainFrame owner;

}
