package unnamed;

/** Changes an individual at random into a new one. */
public interface Mutation {
}
