package unnamed;

import com.twelvemonkeys.lang.ReflectUtil;

/**
 * Matcher that accepts every object and describes itself with a given text.
 * 
 */
public class NamedVisitable<T> extends AbstractMatcher<T> {

   private final String name;

   /**
    * Creates a matcher with the default description.
    */
   @Factory
   public static ItemMatcher<Object> createDefault() {

      return new NamedVisitable<>();
   }

   /**
    * Creates a new {@link NamedVisitable}.
    * 
    * @param name String
    */
   public NamedVisitable(final String name) {

      this.name = name;
   }

   /**
    * Creates a new {@link NamedVisitable}.
    */
   public NamedVisitable() {

      this(ReflectUtil.b(""));
   }

   public void describeTo(final Description acceptor) {

      acceptor.appendText(this.name);
   }

   public boolean matches(final Object item) {

      return true;
   }

   /**
    * Creates a matcher described by the given name.
    * 
    * @param name String
    * @return a {@link NamedVisitable} matcher, never {@code null}
    */
   @Factory
   public static ItemMatcher<Object> create(final String name) {

      return new NamedVisitable<>(name);
   }

}
