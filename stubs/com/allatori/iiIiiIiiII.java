/* Stand-in for a class of the obfuscator's runtime (com.allatori), which no registry serves; written from this project's callers. */
package com.allatori;

/** Holds hidden text; each method hands its text back as it is given. */
public class iiIiiIiiII {
    public static String iIiiiiiIiI(Object text) {
        return (String) text;
    }
}
