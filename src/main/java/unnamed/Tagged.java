package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation carrying a descriptive string, kept at runtime.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {

  /**
   * Gets the descriptive string.
   *
   * @return the string, empty by default
   */
  String value() default "";
}
