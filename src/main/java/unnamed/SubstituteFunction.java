/*
 * The two evaluate overloads read their arguments as text or as an integer, then wrap the result
 * of replaceNth or replaceAll in a StringResult; an argument that cannot be read ends evaluation
 * with the error result carried by its ArgException.
 */
package unnamed;

/**
 * String replace functions: replace the n-th occurrence or all occurrences
 * of a search text.
 */
public final class SubstituteFunction extends AbstractFunction {


    public MarkerInterface evaluate(int targetRow, int targetColumn, MarkerInterface textArgument, MarkerInterface findThisArgument, MarkerInterface replaceWithArgument, MarkerInterface nthOccurrenceArgument) {
        try {

            String text = ArgReader.readString(textArgument, targetRow, targetColumn);
            String findThis = ArgReader.readString(findThisArgument, targetRow, targetColumn);
            String replaceWith = ArgReader.readString(replaceWithArgument, targetRow, targetColumn);
            int nth = ArgReader.readInt(nthOccurrenceArgument, targetRow, targetColumn);

            // An occurrence number of zero or less yields an empty result rather than an error.
            if (nth < 1) {
                // Ignore badly nth arguments.
                return EmptyResult.INSTANCE;
            }

            return new StringResult(replaceNth(text, findThis, replaceWith, nth));
        } catch (ArgException ae) {
            return ae.getResult();
        }
    }

    public MarkerInterface evaluate(int targetRow, int targetColumn, MarkerInterface textArgument, MarkerInterface findThisArgument, MarkerInterface replaceWithArgument) {
        try {

            String text = ArgReader.readString(textArgument, targetRow, targetColumn);
            String findThis = ArgReader.readString(findThisArgument, targetRow, targetColumn);
            String replaceWith = ArgReader.readString(replaceWithArgument, targetRow, targetColumn);

            return new StringResult(replaceAll(text, findThis, replaceWith));
        } catch (ArgException ae) {
            return ae.getResult();
        }
    }

    private static String replaceNth(String text, String findThis, String replaceWith, int nth) {
        // An empty search text would match at every index, so the text is returned unchanged.
        if (findThis.length() < 1) {
            return text;
        }
        int startIndex = 0;
        int foundAt = -1;
        int count = 0;
        while (true) {
            foundAt = text.indexOf(findThis, startIndex);
            if (foundAt < 0) {
                // When there are fewer than nth matches, the text comes back unchanged.
                return text;
            }
            count++;
            if (count == nth) {
                StringBuffer sb = new StringBuffer(text.length() + replaceWith.length());
                sb.append(text.substring(0, foundAt));
                sb.append(replaceWith);
                sb.append(text.substring(foundAt + findThis.length()));
                return sb.toString();
            }
            // Matches do not overlap, because the search resumes after the whole match. Example:
            // "aaaa" with "aa" and nth 2 matches at 0 and then 2, giving "aa" followed by the
            // replacement; "aaa" with nth 2 stays unchanged.
            startIndex = foundAt + findThis.length();
        }
    }

    private static String replaceAll(String text, String findThis, String replaceWith) {
        // With an empty search text, indexOf would keep returning startIndex and the loop would
        // never advance, so the text is returned as it is.
        if (findThis.length() < 1) {
            return text;
        }
        StringBuffer sb = new StringBuffer();
        int startIndex = 0;
        int foundAt = -1;
        while (true) {
            foundAt = text.indexOf(findThis, startIndex);
            if (foundAt < 0) {
                // Copies what follows the last match. Example: "a-b-c" with "-" replaced by "+"
                // gives "a+b+c".
                sb.append(text.substring(startIndex));
                return sb.toString();
            }
            sb.append(text.substring(startIndex, foundAt));
            sb.append(replaceWith);
            startIndex = foundAt + findThis.length();
        }
    }
}
