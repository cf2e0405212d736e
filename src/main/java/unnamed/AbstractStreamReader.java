/*
 * Declares a buffered byte reader for subclasses to fill in: reading into arrays, writing to an
 * Output, flushing, and reporting what is available, the size and the position. The base class
 * keeps a public position that starts at zero and the buffer size given at construction. A static
 * helper rebuilds a string by XOR-ing each of its characters with one of two keys.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractStreamReader {
	
	public int position;
	public int bufferSize;
	
	public AbstractStreamReader(int bufferSize) {
		this.position = 0;
		this.bufferSize = bufferSize;
	}
	
	public abstract int read(byte[] b, int stringIndex, boolean putIndexToStart, boolean separator, boolean outputZero) throws IOException;
	
	public abstract int read(byte[] b, int stringIndex, boolean putToHeap, boolean outputZero, int byteHeapCount) throws IOException;
	
	public abstract void write(Output output) throws IOException;
	
	public abstract void flush() throws IOException;
	
	public abstract int available();
	
	public abstract int size();
	
	public abstract int position();

    public static String decodeString(Object obj) {
         int unusedKey = (2 ^ 5) << 4 ^ 5;
         String s = (String) obj;
         obj = s;
         char[] res = new char[s.length()];
         int evenKey = (2 ^ 5) << 4 ^ 3;
         int oddKey = (3 ^ 5) << 4 ^ 5 << 1;
         // characters are decoded from the end, alternating between the two keys
         for(int i = s.length() - 1; i >= 0; i--)
         {
         	// Each pass handles two characters, working back from the end. The last character, and
         	// every second one before it, is XOR-ed with oddKey, and the ones in between with
         	// evenKey. With an odd length, index 0 takes oddKey, and the i < 0 check ends the loop
         	// before index -1 is read.
         	res[i] = (char) (((String) obj).charAt(i--) ^ oddKey);
         	if(i < 0)
         		break;
         	res[i] = (char) (((String) obj).charAt(i) ^ evenKey);
         }
         return new String(res);
    }

}
