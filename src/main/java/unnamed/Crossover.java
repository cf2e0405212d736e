/*
 * Performs single-point crossover on two list individuals of equal length. A random split index is
 * chosen. Each child keeps its own parent's genes before the split and takes the other parent's
 * genes from the split onward. Each child is then built from its own parent with the new gene
 * list. Inputs that are not lists, or lists of differing lengths, raise IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Crossover<T> implements CrossoverStrategy {
	@Override
	public OffspringPair crossover(final Individual parent1, final Individual parent2) {

		if (parent1 instanceof ValidatedList && parent2 instanceof ValidatedList) {
			return this.crossoverLists((ValidatedList<T>) parent1, (ValidatedList<T>) parent2);
		}
		throw new IllegalArgumentException(DescriptionWriter.text(""));
	}

	private OffspringPair crossoverLists(final ValidatedList<T> parent1, final ValidatedList<T> parent2) {
		final int size = parent1.size2();
		if (size != parent2.size2())
			throw new IllegalArgumentException(MessagePool.text((Object) ""));

		// genes of both parents
		final List<T> childGenes1 = parent1.getElements();
		final List<T> childGenes2 = parent2.getElements();

		final List<T> offspringGenes1 = new ArrayList<>(parent1.size2());
		final List<T> offspringGenes2 = new ArrayList<>(parent2.size2());

		// With nextInt(n) in 0..n-1, the split lies in 1..size-2, so each child gets at least one
		// gene from each parent; e.g. size 5 gives splits 1 to 3.
		final int splitIndex = 1 + RandomSource.getRandom().nextInt(size - 2);

		// Create children by combining pieces of the chromosomes
		for (int i = 0; i < splitIndex; i++) {
			offspringGenes1.add(childGenes1.get(i));
			offspringGenes2.add(childGenes2.get(i));
		}
		for (int i = splitIndex; i < size; i++) {
			offspringGenes1.add(childGenes2.get(i));
			offspringGenes2.add(childGenes1.get(i));
		}

		// Convert List back to genes
		final ValidatedList<T> offSpring1 = parent1.withElements(offspringGenes1);
		final ValidatedList<T> offSpring2 = parent2.withElements(offspringGenes2);

		// Return children
		return new OffspringPair(offSpring1, offSpring2);
	}
}
