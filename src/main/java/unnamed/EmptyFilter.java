/*
 * A single shared filter that matches every key, takes no negation, and absorbs any filter merged
 * with it.
 */
package unnamed;

/** The filter of an empty key set: no restriction, every key matches. */
public final class EmptyFilter extends FilterExpression {
   public static final EmptyFilter INSTANCE = new EmptyFilter();

   private EmptyFilter() {
   }

   public String describe() {
      return "*";
   }

   /**
    * Returns this for any argument, so merging with it always gives no restriction.
    */
   public FilterExpression merge(FilterExpression other) {
      return this;
   }

   public boolean isUnrestricted() {
      return true;
   }

   public boolean matches(String key) {
      return true;
   }

   public boolean isNegated() {
      return false;
   }
}
