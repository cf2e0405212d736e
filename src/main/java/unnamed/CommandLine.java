/*
 * Keeps a command as a word list with the executable first; toList returns a substituted copy and
 * leaves the stored words unchanged, so it can be called again after the map changes.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A command to start: the program and its arguments; ${name} in an argument is replaced from the substitution map. */
public class CommandLine {
	private final List<String> words = new ArrayList<>();
	private Map<?, ?> substitutions;

	public CommandLine(String executable) { words.add(executable); }

	public void addArgument(String argument) { words.add(argument); }

	public void setSubstitutionMap(Map<?, ?> map) { substitutions = map; }

	/** The program and its arguments, substituted. */
	public List<String> toList() {
		List<String> out = new ArrayList<>();
		for (String w : words) {
			if (substitutions != null)
				for (Map.Entry<?, ?> e : substitutions.entrySet()) {
					Object v = e.getValue();
					// Replaces text literally, entry by entry in the map's order, and the
					// executable is substituted too; for example, "-o ${out}" with out set to a
					// File "a.png" gives "-o a.png".
					w = w.replace("${" + e.getKey() + "}", v instanceof File ? ((File) v).getPath() : String.valueOf(v));
				}
			out.add(w);
		}
		return out;
	}
}
