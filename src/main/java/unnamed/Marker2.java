package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation for types, methods and fields; it is kept in the class files
 * but not available at runtime.
 */

//@formatter:off
@Retention(RetentionPolicy.CLASS)
@Target( { ElementType.TYPE, ElementType.METHOD, ElementType.FIELD } )
// @formatter:on
public @interface Marker2 
{

}
