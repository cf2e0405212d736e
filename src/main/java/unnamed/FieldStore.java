/*
 * Sparse map from integer keys to field elements, reading absent keys as the field's zero.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Field elements stored by integer key; keys not stored read as zero. */
public class FieldStore<T extends Shape<T>> {
    private final Field<T> field;
    private final Map<Integer, T> values;

    public FieldStore(Field<T> field) {
        this.field = field;
        this.values = new HashMap<>();
    }

    public FieldStore(FieldStore<T> source) {
        this.field = source.field;
        // Copies the map, not the elements, so both stores hold the same value objects until one
        // of them replaces a key.
        this.values = new HashMap<>(source.values);
    }

    public T get(int key) {
        T value = values.get(key);
        // A null put under a key also reads as zero here.
        return value == null ? field.getZero() : value;
    }

    public void put(int key, T value) {
        values.put(key, value);
    }

    public void remove(int key) {
        // After removal the key reads as zero again.
        values.remove(key);
    }
}
