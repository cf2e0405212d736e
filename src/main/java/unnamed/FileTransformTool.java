/*
 * Runs a dictionary-driven text transformation. main checks for three arguments, loads the
 * dictionary, opens the source and destination files, then passes all three to
 * iIiIiIiIiI.iiIiiiiIII. transformFile makes the same call on an in-memory string and returns the
 * text written. xorString maps a string character by character with two alternating XOR keys.
 */
package unnamed;

import com.allatori.IiIIIIiiii;
import com.allatori.IiIiIIIIII;
import com.allatori.IiiiiIIiiI;
import com.allatori.iIIIIIiIII;
import com.allatori.iIIiIiIIiI;
import com.allatori.iIiIiIiIiI;
import com.allatori.iiIiiIiiII;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class FileTransformTool
{
  public static void main(String[] args) {
    System.out.println(IiIiIIIIII.iIiiiiiIiI());

    try
    {
      // Exactly three arguments are expected (dictionary path, source path, destination path); any
      // other count prints usage and exits with status 0.
      if (args.length != 3) {
        printUsage();
        System.exit(0);
      }

      String dictFileName = args[0];
      IiiiiIIiiI dictionary = null;
      try {
        // The dictionary bytes are decoded with a named character set, whereas the source below is
        // opened with FileReader and so uses the platform default.
        dictionary = iIIIIIiIII.iIiiiiiIiI(new InputStreamReader(new FileInputStream(dictFileName), iIIiIiIIiI.iIiiiiiIiI(HandlerRegistry.xorReverse(""))));
      } catch (FileNotFoundException e) {
        IiIIIIiiii.IIiiiIiiIi(new StringBuilder().insert(0, iiIiiIiiII.iIiiiiiIiI(ObfuscatedStrings.fetch(""))).append(e.getMessage()).toString());
        System.exit(0);
      } catch (Exception e) {
        IiIIIIiiii.IIiiiIiiIi(new StringBuilder().insert(0, iIIiIiIIiI.iIiiiiiIiI(HandlerRegistry.xorReverse(""))).append(e.getMessage()).toString());
        System.exit(0);
      }
      String sourceFileName = args[1];
      String destinationFileName = args[2];
      BufferedReader source = null;
      try {
        source = new BufferedReader(new FileReader(sourceFileName));
      }
      catch (FileNotFoundException e) {
        IiIIIIiiii.IIiiiIiiIi(new StringBuilder().insert(0, iiIiiIiiII.iIiiiiiIiI(ObfuscatedStrings.fetch(""))).append(e.getMessage()).toString());
        System.exit(0);
      }

      PrintWriter dest = null;
      try {
        // FileWriter creates or truncates the destination file before any transformation runs.
        dest = new PrintWriter(new BufferedWriter(new FileWriter(destinationFileName)));
      }
      catch (IOException e) {
        IiIIIIiiii.IIiiiIiiIi(new StringBuilder().insert(0, iIIiIiIIiI.iIiiiiiIiI(HandlerRegistry.xorReverse(""))).append(e.getMessage()).toString());
        System.exit(0);
      }
      iIiIiIiIiI.iiIiiiiIII(source, dictionary, dest);
      source.close();
      // Closing the PrintWriter flushes the BufferedWriter beneath it; without this, buffered
      // output might never reach the file.
      dest.close();
    } catch (Exception e) {
      System.out.println(new StringBuilder().insert(0, iiIiiIiiII.iIiiiiiIiI(ObfuscatedStrings.fetch(""))).append(e.getMessage()).toString());
    }
  }

  private static void printUsage()
  {
    System.out.println(iIIiIiIIiI.iIiiiiiIiI(HandlerRegistry.xorReverse("")));
    System.out.println(iiIiiIiiII.iIiiiiiIiI(ObfuscatedStrings.fetch("")));
    System.out.println(iIIiIiIIiI.iIiiiiiIiI(HandlerRegistry.xorReverse("")));
  }

  public static String transformFile(File dictFile, String sourceText)
    throws Exception
  {
    IiiiiIIiiI dictionary = iIIIIIiIII.iIiiiiiIiI(new InputStreamReader(new FileInputStream(dictFile), iiIiiIiiII.iIiiiiiIiI(ObfuscatedStrings.fetch(""))));

    BufferedReader reader = new BufferedReader(new StringReader(sourceText));
    StringWriter writer = new StringWriter();
    PrintWriter pw = new PrintWriter(writer);
    iIiIiIiIiI.iiIiiiiIII(reader, dictionary, pw);
    reader.close();
    pw.close();
    String destText = writer.toString();
    return destText;
  }

  public static String xorString(Object source) {
    int unused = (3 ^ 5) << 3 ^ (3 ^ 5); source = (String)source;
    int l = ((String)source).length();
    char[] c = new char[l];

    // m is applied to characters at an odd distance from the end, and n to the last character and
    // every second one before it.
    int m = (4 << 3 ^ 3);
    int n = (2 ^ 5) << 4 ^ (4 << 1);
    // walks backwards, alternating between the two keys
    for (int i = --l; i >= 0; i--) {
      // Trace for length 3: index 2 gets n and index 1 gets m in the first pass, then index 0 gets
      // n in the next pass. An empty string skips the loop and yields an empty string.
      char m1 = ((String)source).charAt(i);
      c[(i--)] = ((char)(m1 ^ n));
      // For odd lengths, the decrement after index 0 reaches -1, so this exit prevents charAt(-1).
      if (i < 0) break;
      c[i] = ((char)(((String)source).charAt(i) ^ m));
    }

    return new String(c);
  }
}
