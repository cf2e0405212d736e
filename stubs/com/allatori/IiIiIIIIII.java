/* Stand-in for a class of the obfuscator's runtime (com.allatori), which no registry serves; written from this project's callers. */
package com.allatori;

/** Holds hidden text: the tools' banner, handed back as "" since it is no string argument. */
public class IiIiIIIIII {
    public static String iIiiiiiIiI() {
        return "";
    }
}
