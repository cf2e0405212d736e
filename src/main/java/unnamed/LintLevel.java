/*
 * Annotation on types, kept in class files, that records a level string; the four constants give
 * the level values.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface LintLevel {
    String DISABLE = "disable";

    String MAXIMUM_WITH_WARNINGS = "maximum-with-warnings";

    String MAXIMUM = "maximum";

    String ENABLE = "enable";

    /**
     * level has no default, so every use of the annotation must supply it.
     */
    String level();
}
