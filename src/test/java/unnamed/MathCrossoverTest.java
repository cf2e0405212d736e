/*
 * Checks one-point crossover on parents of all zeros and all ones, where each child takes a prefix
 * from one parent and the rest from the other. It also checks that parents of unequal length and
 * bit lists holding values other than 0 or 1 are refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

class MathCrossoverTest {

    /**
     * A minimal BitString whose score counts the ones; withElements wraps the given list in a new
     * Bits.
     */
    static final class Bits extends BitString {
        Bits(List<Integer> bits) {
            super(bits);
        }

        public Bits withElements(List<Integer> bits) {
            return new Bits(bits);
        }

        protected double computeScore() {
            return getElements().stream().mapToInt(Integer::intValue).sum();
        }
    }

    @Test
    void swapsTheTailsOfTwoParentsAtOnePoint() {
        Bits zeros = new Bits(Collections.nCopies(8, 0));
        Bits ones = new Bits(Collections.nCopies(8, 1));
        OffspringPair pair = new Crossover<Integer>().crossover(zeros, ones);
        List<Integer> first = ((Bits) pair.first).getElements();
        List<Integer> second = ((Bits) pair.second).getElements();
        // Because the first parent is all zeros, the first 1 in the first child marks the cut.
        int split = first.indexOf(1);
        assertNotEquals(-1, split);
        for (int i = 0; i < 8; i++) {
            assertEquals(i < split ? 0 : 1, first.get(i));
            // The second child is the complement of the first: a cut at 3, for example, gives
            // 00011111 and 11100000.
            assertEquals(1 - first.get(i), second.get(i));
        }
        assertThrows(IllegalArgumentException.class,
                () -> new Crossover<Integer>().crossover(zeros, new Bits(Collections.nCopies(5, 1))));
        assertThrows(IllegalArgumentException.class, () -> new Bits(new ArrayList<>(List.of(0, 2))));
    }
}
