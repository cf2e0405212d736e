/*
 * Mutates a point solution by replacing one randomly chosen coordinate with a random double, and
 * returns a new solution.
 */
package unnamed;

import java.util.ArrayList;

public class RandomPointMutation implements Mutation {
	public Individual mutate(Individual individual) {
		if (!(individual instanceof PointSolution point)) {
			throw ErrorFactory.createException(
					ErrorMessage.MUTATION_NOT_SUPPORTED,
					individual.getClass().getSimpleName()
			);
		}

		var coordinates = point.getCoordinates();
		int pointIndex = RandomSource.getRandom().nextInt(coordinates.size());
		// Setting the value on a copy leaves the original point's coordinate list unchanged.
		var mutatedCoordinates = new ArrayList<>(coordinates);

		mutatedCoordinates.set(pointIndex, RandomSource.getRandom().nextDouble());

		return point.copyWithCoordinates(mutatedCoordinates);
	}
}
