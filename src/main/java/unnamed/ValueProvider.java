package unnamed;

/**
 * A MarkerInterface subtype that yields one double from value().
 */
public interface ValueProvider extends MarkerInterface {
  double value();
}
