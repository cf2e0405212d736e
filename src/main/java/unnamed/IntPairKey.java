/*
 * Holds an immutable pair of ints to use as a hash key.
 */
package unnamed;

import com.drew.imaging.gif.GifMetadataReader;

/**
 * A pair of ints that has a usable equals and hashCode method.
 *
 */
public final class IntPairKey{
	private final int first;
	private final int second;

	public IntPairKey(final int pFirst, final int pSecond){
		this.first = pFirst;
		this.second = pSecond;
	}

	@Override
	public int hashCode(){
		// The hash is first*17+second, so (1,2) gives 19. Unequal pairs can collide, since (0,19)
		// also gives 19.
		return this.first * 17 + this.second;
	}

	@Override
	public boolean equals(final Object pObject){
		assert pObject instanceof IntPairKey : GifMetadataReader.b("");

		final IntPairKey other = (IntPairKey)pObject;

		// Two pairs are equal only when both fields match, which keeps equals consistent with
		// hashCode.
		return this.first == other.first && this.second == other.second;
	}
}
