/* Not the library class of this name: this project's own text holder, kept under the package that its callers import. */
package com.twelvemonkeys.util.service;

/** Holds hidden text; each method hands its text back as it is given. */
public class ServiceConfigurationError {
    /**
     * Returns the given object cast to String; a null argument yields null, and any non-String
     * throws ClassCastException.
     */
    public static String b(Object text) {
        return (String) text;
    }
}
