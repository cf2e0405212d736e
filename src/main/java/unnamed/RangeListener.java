/*
 * A ValueListener that is also told the new int index when the index changes.
 */
package unnamed;

public interface RangeListener extends ValueListener {
	void onIndexChanged(int a);
}
