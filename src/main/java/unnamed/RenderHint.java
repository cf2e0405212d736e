/*
 * Type-level annotation carrying a hint string, kept in class files but not at run time, with
 * constants for strong and fast quality.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface RenderHint {

    public static final String QUALITY_STRONG = "strong";

    public static final String QUALITY_FAST = "fast";

    /**
     * The hint value.
     *
     * @return a {@code String}
     */
    String value();
}
