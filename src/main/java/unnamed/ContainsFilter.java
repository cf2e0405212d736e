/*
 * Matches strings that contain a fixed pattern as a substring; the factory `containing` builds
 * one.
 */
package unnamed;

import com.drew.lang.ByteConvert;

public class ContainsFilter extends AbstractMatcher {

	public ContainsFilter(String pattern) {
		super(pattern);
	}

	@Factory
	public static ItemMatcher<String> containing(String pattern) {
		return new ContainsFilter(pattern);
	}

	@Override
	public String describe() {
		return ByteConvert.b("");
	}

	@Override
	public boolean matches(String item) {
		// `indexOf` gives -1 when the pattern is absent, so an empty pattern matches every item,
		// and a null item throws.
		return item.indexOf(this.pattern) >= 0;
	}
}
