/*
 * Listener that turns a stream of records into tab- and newline-separated text in buffer,
 * dispatching on each record's type code. Some records only set state for later ones. A string
 * pool (252) must arrive before string-cell records (253), and sheet-name records (133) fill
 * lines. A split record (6) leaves its text to the next continuation record (519).
 */
package unnamed;

import com.drew.imaging.png.PngHeader;

import java.util.ArrayList;
import java.util.List;

public class TextRecordWriter implements RecordListener {

	private final List<String> lines;

	private StringPool currentFont;

	private boolean pendingFlag;

	public ValueFormatter formatter;

	// the last record group seen

	private int lastGroup;

	public void handleRecord(AbstractRecord record) {
		String text = null;

		int group = -1;
		switch (record.getTypeCode()) {
		case 252:
			currentFont = (StringPool) record;
			break;
		case 133:
			SheetRecord sss = (SheetRecord) record;
			lines.add(sss.getText());
			break;
		case 253:
			FontRecord fc = (FontRecord) record;
			group = fc.getGroup();
			if (currentFont == null) {
				// A string cell that arrives with no earlier pool record cannot be resolved.
				throw new IllegalStateException(PngHeader.b(""));
			}
			text = currentFont.getString(fc.getIndex()).toString();
			break;
		case 2057:
			OpenToken gf = (OpenToken) record;
			// Kind 16 advances to the next collected sheet name and resets the group, so the next
			// cell starts on a new line.
			if (gf.getKind() == 16) {
				++lineIndex;
				lastGroup = -1;
				if (options.enabled) {
					if (buffer.length() > 0) {
						buffer.append("\n");
					}
					buffer.append(lines.get(lineIndex));
				}
			}
			break;
		case 6: {
			MarkupRecord ms = (MarkupRecord) record;
			group = ms.getGroup();
			if (options.verbose) {
				text = Resolver.resolve((ContentReader) null, ms.getData());
			} else {
				if (ms.isSplit()) {
					pendingFlag = true;
					savedGroup = ms.getGroup();
				} else {
					text = this.formatter.format(ms);
				}
			}
			break;
		}
		case 516: {
			CommentRecord scs = (CommentRecord) record;
			group = scs.getGroup();
			text = scs.getText();
			break;
		}
		case 28:
			LabelRecord label = (LabelRecord) record;
			// Only the group is recorded; no text is emitted.
			group = label.getGroup();
			break;
		case 519:
			if (pendingFlag) {
				ContinuationRecord cps = (ContinuationRecord) record;
				text = cps.getText();
				group = savedGroup;
				pendingFlag = false;
			}
			break;
		case 515:
			NumberToken df = (NumberToken) record;
			group = df.getRow();
			text = this.formatter.format(df);
			break;
		}

		if (text != null) {
			// Cells in the same group are tab-separated, and a new group starts a new line. For
			// example, texts a and b in row 3 followed by c in row 4 give a, a tab, b, a newline,
			// then c.
			if (group != lastGroup) {
				lastGroup = group;
				if (buffer.length() > 0) {
					buffer.append("\n");
				}
			} else {
				buffer.append("\t");
			}
			buffer.append(text);
		}
	}

	public final StringBuffer buffer;

	private int lineIndex;

	private int savedGroup;

	public final TextDocument options;

	public TextRecordWriter(TextDocument opts) {
		super();
		this.options = opts;
		this.buffer = new StringBuffer();
		lineIndex = -1;
		pendingFlag = false;
		savedGroup = -1;
		this.lines = new ArrayList<String>();
	}
}
