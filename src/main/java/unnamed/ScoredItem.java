/*
 * Item tied to an Exporter, with mutable score, rank and index, and ordered by score alone.
 */
package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

public class ScoredItem implements Comparable<ScoredItem> {

	public int score;

	public int rank;

	public int index;

	public final Exporter owner;

	public ScoredItem(Exporter exporter) {
		super();
		owner = exporter;
	}

	public int compareTo(ScoredItem o) {
		int rhs = o.score;
		// Orders by score ascending; items with equal scores compare as 0 regardless of rank or
		// index.
		return (score < rhs ? -1 : (score == rhs ? 0 : 1));
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getName());
		sb.append(ProviderInfo.b(""));
		sb.append(index);
		sb.append(LicenseChecker.decode((Object) ""));
		sb.append(score);
		sb.append(ProviderInfo.b(""));
		sb.append(rank);
		sb.append(']');
		return sb.toString();
	}
}
