/* Stand-in for a class of the obfuscator's runtime (com.allatori), which no registry serves; written from this project's callers. */
package com.allatori;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Copies text line by line, putting the original names of a mapping in place of the obfuscated ones. */
public class iIiIiIiIiI {
    private static final Pattern NAME = Pattern.compile("[\\p{javaJavaIdentifierStart}][\\p{javaJavaIdentifierPart}.]*");

    public static void iIiiiiiIiI(BufferedReader in, IiiiiIIiiI mapping, PrintWriter out) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            Matcher m = NAME.matcher(line);
            StringBuffer restored = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(restored, Matcher.quoteReplacement(mapping.restore(m.group())));
            }
            out.println(m.appendTail(restored));
        }
        out.flush();
    }

    public static void iiIiiiiIII(BufferedReader in, IiiiiIIiiI mapping, PrintWriter out) throws IOException {
        iIiiiiiIiI(in, mapping, out);
    }
}
