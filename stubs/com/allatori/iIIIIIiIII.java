/* Stand-in for a class of the obfuscator's runtime (com.allatori), which no registry serves; written from this project's callers. */
package com.allatori;

import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/** Reads a mapping log: one "obfuscated=original" line per name; lines starting with # are comments. */
public class iIIIIIiIII {
    public static IiiiiIIiiI iIiiiiiIiI(Reader log) throws IOException {
        Properties lines = new Properties();
        lines.load(log);
        IiiiiIIiiI mapping = new IiiiiIIiiI();
        for (String name : lines.stringPropertyNames()) {
            mapping.names.put(name, lines.getProperty(name));
        }
        return mapping;
    }
}
