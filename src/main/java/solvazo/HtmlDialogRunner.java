package solvazo;

import com.drew.imaging.tiff.TiffReader;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import unnamed.Dialogs;

class HtmlDialogRunner implements Runnable {
	
    @Override
    public void run() {
        JEditorPane html = new JEditorPane(solvazo.photo.PhotoTexts.decode(""), this.html);
        html.addHyperlinkListener(new HtmlLinkListener(this));
        html.setEditable(false);
        html.setOpaque(false);
        StyleSheet ss = ((HTMLEditorKit)html.getEditorKit()).getStyleSheet();
        ss.addRule(TiffReader.b(""));
        ss.addRule(solvazo.photo.PhotoTexts.decode(""));
        ss.addRule(TiffReader.b(""));
        Dialogs.showMessage(owner, html, title, index);
    }
    
	HtmlDialogRunner(final MainFrame owner, String html, String title, int index) {
		this.owner = owner;
		this.html = html;
		this.title = title;
		this.index = index;
	}

	final int index;
	final String title;
	final String html;
	final MainFrame owner;

}
