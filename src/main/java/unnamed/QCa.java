/*
 * b hands back its argument cast to String, unchanged.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class QCa {
    public static String b(Object text) {
        return (String) text;
    }
}
