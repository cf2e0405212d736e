/*
 * Abstract list that runs a subclass's validate on the given elements during construction, turning
 * a ValidationException into an IllegalArgumentException, then stores an unmodifiable copy.
 * Subclasses build new instances from other elements through withElements.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract public class ValidatedList<T> extends ScoredObject {
    private final List<T> elements;

    abstract public ValidatedList<T> withElements(final List<T> p0);

    @Override
    public String toString() {
        return String.format(solvazo.StringCipher.decode(""), this.getScore(), this.getElements());
    }

    public List<T> getElements() {
        return this.elements;
    }

    public ValidatedList(final List<T> elements) {
        try {
            // validate runs before the elements field is assigned, so getElements returns null if
            // a subclass's validate calls it.
            this.validate(elements);
        } catch (final ValidationException validationException) {
            throw new IllegalArgumentException(String.format(ServiceRegistry.b_5(""), this.getClass().getSimpleName()), validationException);
        }
        // The elements are copied into a new ArrayList first, so later changes to the caller's
        // list do not show through.
        this.elements = Collections.unmodifiableList(new ArrayList<>(elements));
    }

    abstract public void validate(final List<T> p0) throws ValidationException;

    public int size2() {
        return this.getElements().size();
    }

    public ValidatedList(final T[] elements) {
        this(Arrays.asList(elements));
    }
}
