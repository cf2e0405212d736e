/*
 * A value key made of a Table of parts and a non-empty label. Equality and hash both use the two
 * fields, and the hash is computed on first use and then cached. toString lists each part followed
 * by a separator, then the label.
 */
package unnamed;

import com.drew.imaging.tiff.TiffReader;

public class CompositeKey {


	private Table parts;
	private String label;
	/**
	 * Zero means not yet computed. A combined hash that really is zero is simply recomputed on
	 * each call. The cache assumes the parts table does not change after the first hashCode.
	 */
	private int cachedHash = 0;

	@Override
	public int hashCode() {
		if (cachedHash == 0) {
			cachedHash = parts.hashCode() ^ label.hashCode();
		}
		return cachedHash;
	}

	@Override
	public String toString() {
		
		// Presizes the buffer at 40 characters per part plus the label. This only affects
		// capacity, not the output.
		StringBuffer sb = new StringBuffer((parts.size() + 1) * 40);

		for (int i = 0; i < parts.size(); i++) {
			sb.append(parts.get(i)).append(TiffReader.b(""));
		}
		sb.append(label);

		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {

		// Because it compares getClass, a subclass instance never equals a plain CompositeKey.
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		if (this == o) {
			return true;
		}
		CompositeKey ck = (CompositeKey)o;
		return parts.equals(ck.parts) && label.equals(ck.label);
	}

	/**
	 * Primary constructor. The passed key elements are not copied.
	 *
	 * @param parts	Table of keys
	 * @param label The label
	 */
	public CompositeKey(Table parts, String label) {
		// Rejecting a null table, a null label and an empty label here lets hashCode, equals and
		// toString dereference both fields without checks.
		if (parts == null) {
			throw new NullPointerException(ArgumentText.decode((Object) ""));
		}
		if (label == null) {
			throw new NullPointerException(TiffReader.b(""));
		}
		if (label.length() == 0) {
			throw new IllegalArgumentException(ArgumentText.decode((Object) ""));
		}
		this.parts = parts;
		this.label = label;
	}
}
