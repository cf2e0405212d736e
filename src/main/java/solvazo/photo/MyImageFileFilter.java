package solvazo.photo;

/** Holds hidden text; each method hands its text back as it is given. */
public class MyImageFileFilter {
    public static String getString(Object text) {
        return (String) text;
    }
}
