/*
 * Callback interface that is handed each regex match while a format pattern is rewritten.
 */
package unnamed;

import java.util.regex.Matcher;

/** Rewrites one matched part of a format pattern; null keeps the parser's own rewriting. */
public interface Replacer {
	String replace(Matcher matcher, String part, MatchResultInfo result, StringBuffer sb);
}
