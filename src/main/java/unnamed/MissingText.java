/*
 * Bundles the description of one spreadsheet function so it can be looked up by index or name;
 * decode casts its argument to String.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given. An instance describes a spreadsheet function:
 * index, name, least and most arguments, token class of the result and of each argument.
 */
public class MissingText {
    private final int index;
    private final String name;
    private final int minParams;
    private final byte returnClassCode;
    /**
     * Kept as given; getParameterClassCodes returns this same array, so changes to it are shared.
     */
    private final byte[] parameterClassCodes;

    public MissingText(int index, String name, int minParams, int maxParams, byte returnClassCode,
            byte[] parameterClassCodes) {
        this.index = index;
        this.name = name;
        this.minParams = minParams;
        this.returnClassCode = returnClassCode;
        this.parameterClassCodes = parameterClassCodes;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getMinParams() {
        return minParams;
    }

    public byte getReturnClassCode() {
        return returnClassCode;
    }

    public byte[] getParameterClassCodes() {
        return parameterClassCodes;
    }
    /**
     * Casts its argument to String; a non-String throws ClassCastException.
     */
    public static String decode(Object text) {
        return (String) text;
    }
}
