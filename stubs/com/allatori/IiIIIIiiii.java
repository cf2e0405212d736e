/* Stand-in for a class of the obfuscator's runtime (com.allatori), which no registry serves; written from this project's callers. */
package com.allatori;

/** Reports the tools' errors. */
public class IiIIIIiiii {
    public static void IIiiiIiiIi(String message) {
        System.err.println(message);
    }
}
