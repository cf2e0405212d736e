/*
 * Keeps, for each short type code, a list of SegmentHandlers in registration order. dispatch runs
 * that list for a record's type code. Handlers that are AbstractVisitors return a short code, and
 * the first non-zero code stops dispatch and is returned; any other handler is only visited.
 * registerAll files one handler under every code from Tokens.getAll. The class also holds a static
 * helper, xorReverse, that XORs each character of a string with one of two masks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Registry of handlers, keyed by type code
public class HandlerRegistry
{
    /**
     * Lists are created on first registration for a code; registering the same handler twice makes
     * it run twice.
     */
    private final Map<Short, List<SegmentHandler>> handlers;

    // Decodes an XOR-masked string, walking from the last character backwards
    public static String xorReverse(Object obj)
    {
        // obj must be a String, or the cast throws ClassCastException.
        String str = (String) obj;
        int oddMask  = (2  << 3) ^ (5 ^ 2);        // 23
        int evenMask = ((5 ^ 2) << 4) ^ ((3 ^ 5) << 1);  // 124

        int len = str.length();
        char[] result = new char[len];

        // The masks alternate from the end of the string, so the choice depends on distance from
        // the last character, not index parity. For length 3: index 2 uses evenMask, index 1
        // oddMask, and index 0 evenMask.
        int idx = len - 1;
        while (idx >= 0)
        {
            result[idx] = (char) (str.charAt(idx) ^ evenMask);
            idx--;

            // Stops after the first character when the length is odd.
            if (idx < 0) break;

            result[idx] = (char) (str.charAt(idx) ^ oddMask);
            idx--;
        }

        return new String(result);
    }

    // Register a handler for a specific type code
    public void register(SegmentHandler handler, short segmentTypeCode)
    {
        List<SegmentHandler> handlerList = this.handlers.get(segmentTypeCode);
        if (handlerList == null)
        {
            // Starts with capacity 1, since most codes get a single handler.
            handlerList = new ArrayList<SegmentHandler>(1);
            this.handlers.put(segmentTypeCode, handlerList);
        }
        handlerList.add(handler);
    }

    // Pass the segment to the registered handlers; returns the first non-zero visitor result
    public short dispatch(AbstractRecord segment) throws LabelText
    {
        List<SegmentHandler> handlerList = this.handlers.get(segment.getTypeCode());
        short errorCode = 0;

        if (handlerList != null)
        {
            for (int i = 0; i < handlerList.size(); i++)
            {
                SegmentHandler handler = (SegmentHandler) handlerList.get(i);
                if (handler instanceof AbstractVisitor)
                {
                    AbstractVisitor visitor = (AbstractVisitor) handler;
                    // A non-zero code skips every later handler in the list.
                    errorCode = visitor.process(segment);
                    if (errorCode != 0)
                    {
                        return errorCode;
                    }
                }
                else
                {
                    handler.visit(segment);
                }
            }
        }

        // Returns 0 when no list exists for the code or when every visitor returned 0.
        return errorCode;
    }

    public HandlerRegistry()
    {
        this.handlers = new HashMap(50);
    }

    // Register a handler for all type codes
    public void registerAll(SegmentHandler handler)
    {
        // Each code returned by Tokens.getAll gets the handler added to its own list.
        short[] allKeys = Tokens.getAll();
        for (int i = 0; i < allKeys.length; i++)
        {
            register(handler, allKeys[i]);
        }
    }
}
