/*
 * SourceBase that also reports an integer count through getCount.
 */
package unnamed;

public interface CountedSource extends SourceBase {

   public int getCount();

}
