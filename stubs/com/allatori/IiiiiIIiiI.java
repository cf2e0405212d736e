/* Stand-in for a class of the obfuscator's runtime (com.allatori), which no registry serves; written from this project's callers. */
package com.allatori;

import java.util.Map;
import java.util.TreeMap;

/** A name mapping: obfuscated names (packages, classes, class.member) to the original ones. */
public class IiiiiIIiiI {
    final Map<String, String> names = new TreeMap<>();

    /** The original of a dotted name: the longest mapped prefix (at a dot) is replaced, the rest kept. */
    String restore(String name) {
        for (int end = name.length(); end > 0; end = name.lastIndexOf('.', end - 1)) {
            String original = names.get(name.substring(0, end));
            if (original != null) {
                return original + name.substring(end);
            }
        }
        return name;
    }
}
