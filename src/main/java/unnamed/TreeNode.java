/*
 * Abstract node of a decoding tree: each node reports whether it is a leaf, lists its children,
 * and reads one element from a BitStream under the given code-word list and length and range
 * bounds. The static xorDecode returns a string of the same length, changed character by
 * character.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public abstract class TreeNode {
	public abstract boolean isLeaf();
	public abstract TreeItem[] getChildren();
	public abstract ReadResult readElement(ArrayList codeWords, BitStream is, int nextLengthIndex, int[] lengthSet, int maximumLength, int maximumRangeExponent, int minimumRangeExponent, int maxPrefix, int maxSuffix) throws IOException, CodecException;
	
	public static String xorDecode(Object s) {
		int xorKeya = (2 ^ 5) << 4 ^ 4 << 1;

	    int i = (((String) s)).length();
	    char[] c = new char[i];
	    int k = 3;
	    k = (k ^ 5) << 4 ^ k << 1;
	    int l = 4;

	    // Walks from the end in pairs: characters with the same parity as the last index are XORed
	    // with k and the rest with l, so for an odd length the first character takes k.
	    while (i-- > 0) {
	    	char key1 = ((String) s).charAt(i);
	    	char key2 = key1;
	    	--i;
	    	key1 ^= k;
	    	c[i + 1] = key1;

	    	if (i < 0) {
	    		break;
	    	}
	    	key2 = ((String) s).charAt(i);
	    	key2 ^= l;
	    	c[i] = key2;
	    }

	    return new String(c);
	}
}
