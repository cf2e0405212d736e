/*
 * Filters string keys. The factory method gives the shared empty filter for an empty key set and a
 * set-based filter otherwise.
 */
package unnamed;

import java.util.Set;

public abstract class FilterExpression {

   public abstract String describe();

   public abstract FilterExpression merge(FilterExpression other);

   public abstract boolean isUnrestricted();

   public static FilterExpression of(Set<String> keys) {
      // The second argument to SetFilter is null here.
      return keys.isEmpty() ? EmptyFilter.INSTANCE : new SetFilter(keys, null);
   }

   public abstract boolean matches(String key);

   public abstract boolean isNegated();
}
