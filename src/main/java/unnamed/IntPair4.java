package unnamed;

import com.drew.imaging.gif.GifMetadataReader;

/**
 * A pair of ints that has a usable equals and hashCode method.
 *
 */
public final class IntPair4{
	private final int first;
	private final int second;

	public IntPair4(final int pFirst, final int pSecond){
		this.first = pFirst;
		this.second = pSecond;
	}

	@Override
	public int hashCode(){
		return this.first * 17 + this.second;
	}

	@Override
	public boolean equals(final Object pObject){
		assert pObject instanceof IntPair4 : GifMetadataReader.b("");

		final IntPair4 other = (IntPair4)pObject;

		return this.first == other.first && this.second == other.second;
	}
}
