/*
 * Declares abstract hooks for casting, method lookup and object conversion, plus a static helper
 * that XOR-transforms a String character by character.
 */
package unnamed;

public abstract class ReflectionBridge
{
  public abstract Object castObject(Object o, Class<?> cc);
  
  public abstract MethodSignature findMethodWithParams(EvalSentinels ve, String methodName, 
      Class<?> declaredClass, Class<?>[]parameterClasses);
  
  public abstract EvalResult findMethod(
      EvalSentinels ve, String methodName, Class<?> declaredClass);

  // XOR-decodes the string from the end, alternating between two keys
  public static String decodeString(Object o)
  {
    int unusedKey = 2 << 3 ^ 4;
    String sb = (String)o;
    o = sb;

    int len = sb.length();
    char[]x = new char[len];

    int secondKey = 4 << 4 ^ 1 << 1;
    int j;
    int i = j = len - 1;
    int firstKey = 2 << 3 ^ (2 ^ 5);
    // Each pass handles two positions from the end: the current one with firstKey, then the one
    // before it with secondKey. For length 3 that is index 2 first, index 1 second, index 0 first.
    // An empty string skips the loop, and a non-String argument fails the cast.
    for( ; i >= 0; i = j)
    {
      int pos = j;
      char c = ((String)o).charAt(pos);
      j--;
      x[pos] = (char)(c ^ firstKey);
      if(j < 0)
      {
        break;
      }
      int next = j;
      j--;
      x[next] = (char)(((String)o).charAt(next) ^ secondKey);
    }

    return new String(x);
  }
  
  public abstract EvalResult convertObject(Object object, Class<?> class1);

}
