package unnamed;

abstract public class ByteStream2 {

	abstract public int transferBytes(int pos, byte dst[]);

	abstract public int byteCount();

	public static String decodeText(Object p1) {
		final int  k1 = 5;
		final int key2 = 2;
		final int k2 = k1 << 4 ^ key2 << 1;
		final int k3 = 3 ^ k1;
		// the last character and every second one before it use k4, the others k5
		final int k4 = k1 << 4 ^ k3 << 1;
		final int k5 = k3 << 4 ^ (4 << 1);
		final String encodedS = (String) p1;
		final String s = encodedS;
		final int l = s.length();
		final char[] res = new char[l];
		int i = l - 1;
		for (; i >= 0; i--) {
			res[i] = (char) (s.charAt(i) ^ k4);
			i--;
			if (i < 0) {
				break;
			}
			res[i] = (char) (s.charAt(i) ^ k5);
		}
		return new String(res);
	}
}
