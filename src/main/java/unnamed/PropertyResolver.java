/*
 * Declares abstract property lookups on a base object under an evaluation context, plus a static
 * helper that rebuilds a string character by character.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

public abstract class PropertyResolver {

    public static final String TYPE = "type";
    public static final String RESOLVABLE_AT_DESIGN_TIME = "resolvableAtDesignTime";

    public abstract Class<?> getCommonPropertyType(EvalSentinels elContext, Object base);

    public abstract Iterator<FeatureDescriptor> getFeatureDescriptors(EvalSentinels elContext, Object base);

    public abstract Class<?> getType(EvalSentinels elContext, Object base, Object property);

    public abstract Object getValue(EvalSentinels elContext, Object base, Object property);

    public abstract boolean isReadOnly(EvalSentinels elContext, Object base, Object property);

    /**
     * The argument is cast to String, so a non-string fails with ClassCastException and null with
     * NullPointerException.
     */
    public static String unscramble(Object result) {
        int length = ((String) result).length();
        char[] chars = new char[length];

        // characters are XORed from the end with two alternating keys
        for(int i = length - 1, j = 2<<3^1, k = (2^5)<<4^5; i >= 0;) {
            chars[i] = (char) (((String) result).charAt(i) ^ j);
            i--;
            // This check stops the loop after index 0 when the length is odd, so charAt is never
            // called with -1.
            if(i < 0)
                break;
            chars[i] = (char) (((String) result).charAt(i) ^ k);
            i--;
        }
        return new String(chars);
    }

    public abstract void setValue(EvalSentinels elContext, Object base, Object property, Object value);
}
