/*
 * Marker segment holding a text value, identified by type code 21. clone builds a new instance
 * from the current text, and toString puts the text and a newline between two decoded label
 * strings.
 */
package unnamed;

import com.twelvemonkeys.image.ConvolveWithEdgeOp;

public final class NamedTextValue extends MarkerSegment {

	public NamedTextValue(DataReader reader) {
		super(reader);
	}

	public NamedTextValue(String value) {
		super(value);
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	public Object clone() {
		return new NamedTextValue(getText());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(LabelTable.decode(""));
		sb.append(ConvolveWithEdgeOp.b("")).append(getText()).append("\n");
		sb.append(LabelTable.decode(""));
		return sb.toString();
	}

	public static final short TYPE_CODE = 21;
	
}
