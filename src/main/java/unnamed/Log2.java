package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class Log2 {
    public static String log(Object text) {
        return (String) text;
    }
}
