/*
 * Key filter backed by a sorted copy of a key set. When negated, it matches keys outside that set
 * instead. merge forms a filter that accepts whatever either operand accepts.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

/** Matches the keys of a set, or (negated) every key outside it. */
public final class SetFilter extends FilterExpression {
   private final Set<String> keys;
   private final boolean negated;

   /** @param negated null or false for a filter that keeps the given keys */
   public SetFilter(Set<String> keys, Boolean negated) {
      // The TreeSet copy leaves the caller's set untouched and makes describe list the keys in
      // sorted order.
      this.keys = new TreeSet<>(keys);
      this.negated = Boolean.TRUE.equals(negated);
   }

   public String describe() {
      return (negated ? "!" : "") + String.join(",", keys);
   }

   /** The filter that lets pass what either filter lets pass. */
   public FilterExpression merge(FilterExpression other) {
      if (other.isUnrestricted()) {
         return other;
      }
      // Any argument that is not unrestricted must be a SetFilter; another type throws
      // ClassCastException.
      SetFilter o = (SetFilter) other;
      Set<String> s = new TreeSet<>(keys);
      if (!negated && !o.negated) {
         s.addAll(o.keys);
      } else if (negated && o.negated) {
         // Two negated filters: the union of two complements is the complement of the
         // intersection.
         s.retainAll(o.keys);
      } else {
         // Mixed case: keeps the negated side's keys minus the plain side's keys. Example: !{a,b}
         // merged with {b} gives !{a}.
         s = new TreeSet<>(negated ? keys : o.keys);
         s.removeAll(negated ? o.keys : keys);
      }
      // A negated filter over no keys would match everything, so that case returns
      // EmptyFilter.INSTANCE instead.
      return s.isEmpty() && (negated || o.negated) ? EmptyFilter.INSTANCE : new SetFilter(s, negated || o.negated);
   }

   public boolean isUnrestricted() {
      return false;
   }

   public boolean matches(String key) {
      // Inequality acts as XOR: a key in the set matches only when the filter is not negated.
      return keys.contains(key) != negated;
   }

   public boolean isNegated() {
      return negated;
   }
}
