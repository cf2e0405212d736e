/*
 * Holds a list of Integer bits. validate accepts the list only when every element is 0 or 1,
 * randomBits builds random bit lists, and isEqualTo compares two bit strings element by element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BitString
extends ValidatedList<Integer> {
    public BitString(Integer[] values) {
        super(values);
    }

    /**
     * Draws count independent bits from the shared random source. A count of zero yields an empty
     * list, and a negative count makes the ArrayList constructor throw.
     */
    public static List<Integer> randomBits(int count) {
        List<Integer> bits = new ArrayList<Integer>(count);
        int index = 0;
        while (index < count) {
            bits.add(RandomSource.getRandom().nextInt(2));
            ++index;
        }
        return bits;
    }

    @Override
    public void validate(List<Integer> list) throws InvalidValueException {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            int bit = (Integer)iterator.next();
            // A value outside 0..1, such as 2 or -1, stops the scan with InvalidValueException,
            // while an empty list passes.
            if (bit >= 0 && bit <= 1) continue;
            throw new InvalidValueException(ValidationTexts.message(""));
        }
    }

    public BitString(List<Integer> list) {
        super(list);
    }

    @Override
    public boolean isEqualTo(Equatable equatable) {
        if (!(equatable instanceof BitString)) {
            return false;
        }
        BitString bitString = (BitString)equatable;
        // Sizes are compared through size2 first, so strings of different length are unequal
        // before any element is read.
        if (this.size2() != bitString.size2()) {
            return false;
        }
        int index = 0;
        while (index < this.getElements().size()) {
            if (!((Integer)this.getElements().get(index)).equals(bitString.getElements().get(index))) {
                return false;
            }
            ++index;
        }
        return true;
    }
}
